/*
 * Buffers request and response log text for one call and writes each to a LogSink at most once.
 * Two one-shot flags, flipped by compare-and-swap, guard the flushes, while requestMutex and
 * responseMutex order the output: response text and direct lines wait until the request has been
 * flushed, and response appends wait until the header writer completes responseMutex.
 */
package unnamed

class RequestResponseLogger(val logger: LogSink) {

    val requestLog = StringBuilder()
    val responseLog = StringBuilder()
    val requestMutex = ColorExtensions.newMonitor()
    val responseMutex = ColorExtensions.newMonitor()

    @Volatile private var requestLogged: Int = 0
    @Volatile private var responseLogged: Int = 0

    companion object {
        // Offsets of the one-shot flags, switched with compare-and-swap.
        @JvmField val requestLoggedOffset: Long
        @JvmField val responseLoggedOffset: Long
        init {
            val u = UnsafeHolder.unsafe
            requestLoggedOffset = u.objectFieldOffset(RequestResponseLogger::class.java.getDeclaredField("requestLogged"))
            responseLoggedOffset = u.objectFieldOffset(RequestResponseLogger::class.java.getDeclaredField("responseLogged"))
        }
    }

    // Logs the collected request once; later calls do nothing.
    fun flushRequest() {
        val d = this.requestMutex
        // Only the caller that moves the flag from 0 to 1 logs; the finally still completes
        // requestMutex if the sink throws.
        if (UnsafeHolder.unsafe.compareAndSwapInt(this, requestLoggedOffset, 0, 1)) {
            try {
                val str = this.requestLog.trim().toString()
                if (str.length > 0) this.logger.log(str)
            } finally { d.complete() }
        }
    }

    // Logs the collected response once, after the request has been logged.
    suspend fun flushResponse() {
        if (UnsafeHolder.unsafe.compareAndSwapInt(this, responseLoggedOffset, 0, 1)) {
            // Waits for flushRequest, so the response never prints before its request.
            this.requestMutex.join()
            val str = this.responseLog.trim().toString()
            if (str.length > 0) this.logger.log(str)
        }
    }

    fun appendRequest(s: String) {
        val clean = s.trim()
        this.requestLog.append(clean).append('\n')
    }

    suspend fun appendResponse(a: String) {
        this.responseMutex.join()
        this.responseLog.append(a)
    }

    suspend fun logDirect(a: String) {
        this.requestMutex.join()
        val clean = a.trim()
        this.logger.log(clean)
    }
}
