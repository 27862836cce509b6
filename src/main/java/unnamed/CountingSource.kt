package unnamed

class CountingSource(val delegate: i20) : i20 {
    /**
     * local buffer that receives the data moved out of the delegate's buffer
     */
    val buffer = xz()

    /**
     * bytes already consumed from [buffer]
     */
    var previousTotal = 0L

    /**
     * size of [buffer] at the last sync plus the bytes moved into it since
     */
    var totalRead = 0L

    /**
     * moves the delegate's buffered data into [buffer] and updates [totalRead] accordingly.
     */
    fun updateCounter() {
        // sync runs first so bytes consumed since the last call are counted before new data grows
        // totalRead.
        syncCounters()
        val transferred = buffer.o(delegate.h())
        totalRead += transferred
    }

    /**
     * adds the bytes consumed from [buffer] since the last sync to [previousTotal].
     */
    fun syncCounters() {
        // for example, totalRead 100 with 40 left in buffer means 60 were consumed, so
        // previousTotal grows by 60.
        previousTotal += totalRead - buffer.c
        totalRead = buffer.c
    }

    override fun b(): Throwable? = delegate.b()

    override fun a(cause: Throwable?) {
        delegate.a(cause)
    }

    override fun i(): Boolean = buffer.d() && delegate.i()

    override suspend fun e(min: Int): Boolean {
        updateCounter()
        
        if (buffer.c >= min) return true

        val readData = delegate.e(min)
        
        if (readData) {
            updateCounter()
        }
        
        return readData
    }

    override fun h(): xz {
        updateCounter()
        return buffer
    }
}
