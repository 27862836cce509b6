package unnamed

/**
 * Resumable callback: it exposes a context, and its resumeWith accepts any value, including null.
 */
interface Continuation<in T> {
    val context: ContextElement
    fun resumeWith(result: Any?)
}
