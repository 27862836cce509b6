/*
 * Suspends for the given delay by delegating to AppUtils2.delayCoroutine.
 */
package unnamed

suspend fun resumeAfterDelay(
    delay: Long
) =
    AppUtils2.delayCoroutine(delay)
