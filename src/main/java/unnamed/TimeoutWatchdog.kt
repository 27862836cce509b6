/*
 * Runs a deadline queue over yh.queue, an array whose slot 1 is read as the next entry to expire.
 * takeNextTimeout either removes and returns an expired top entry, waits on yh.condition and
 * returns null, or returns idleSentinel after a full idle wait with the queue still empty;
 * scheduleTimeout inserts entries and signals the condition when one becomes the new top.
 */
package unnamed

import java.util.concurrent.TimeUnit

object TimeoutWatchdog {

    @JvmStatic
    @Throws(InterruptedException::class)
    fun takeNextTimeout(): yh? {
        val top = yh.queue.b[1]
        if (top == null) {
            val before = System.nanoTime()
            yh.condition.await(yh.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            val now = System.nanoTime()
            return if (yh.queue.b[1] == null && (now - before) >= yh.IDLE_TIMEOUT_NANOS) yh.idleSentinel else null
        } else {
            val now = System.nanoTime()
            val wait = top.remainingNanos(now)
            if (wait > 0) {
                yh.condition.await(wait, TimeUnit.NANOSECONDS)
            } else {
                yh.queue.b(top)
                top.state = 2
                return top
            }
            return null
        }
    }

    @JvmStatic
    fun scheduleTimeout(node: yh) {
        // Starts the watchdog thread on first use.
        if (yh.idleSentinel == null) {
            val dummy = yh()
            yh.idleSentinel = dummy
            val thread = vh("Okio Watchdog")
            thread.isDaemon = true
            thread.start()
        }
        node.setTimeoutAt()
        val queue = yh.queue
        val newSize = queue.a + 1
        queue.a = newSize
        val array = queue.b
        // Slot 0 stays unused, so growth triggers when the count reaches the length: length 4
        // holding 4 entries doubles to 8.
        if (newSize == array.size) {
            val grown = arrayOfNulls<yh>(newSize * 2)
            array.copyInto(grown)
            queue.b = grown
        }
        queue.a(node, newSize)
        if (node.index == 1) {
            yh.condition.signal()
        }
    }
}
