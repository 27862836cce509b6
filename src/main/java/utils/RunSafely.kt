package utils

/** Runs block and drops whatever it throws (such as unregistering a receiver twice). */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
    }
}
