/*
 * Two helpers pass the scope's subject and a value to a transform and dispatch its result only
 * when it is non-null; the first helper also returns early unless the value is a Transform.
 */
package unnamed

inline suspend fun TransformScope.flowTransformWithFilter(
    value: Any?,
    transform: suspend (Any?, Any?) -> Transform?
) {
    if (value !is Transform) return
    val result = transform(subject, value) ?: return
    dispatch(result)
}

inline suspend fun TransformScope.flowTransformContinuation(
    value: Any?,
    transform: suspend (Any?, Any?) -> Transform?
) {
    val result = transform(subject, value) ?: return
    dispatch(result)
}
