/*
 * Pumps chunks read with readChunk(4096L) from one source channel into two targets, writing the
 * chunk's peek() to each; a failed write cancels the source and closes both targets with that
 * error, and both targets are flushed on every exit.
 */
package unnamed

private suspend fun copyLoop(channel: ResponseBundle, output: OutputChannel, input: ChannelScope) {
    try {
        // Copy chunks while the source is readable and at least one target still accepts writes
        while (!channel.isClosedForRead() && (!output.isClosedForWrite() || !input.isClosedForWrite())) {
            channel.readChunk(4096L).use { source ->
                try {
                    output.writeChunk(source.peek())
                    input.writeChunk(source.peek())
                } catch (t: Throwable) {
                    channel.cancel(t)
                    output.closeWith(t)
                    input.closeWith(t)
                }
            }
        }

        // When the source closed with a cause, rethrowing it sends that cause to the outer catch,
        // which closes both targets with it.
        channel.closedCause()?.let { throw it }
    } catch (t: Throwable) {
        output.closeWith(t)
        input.closeWith(t)
    } finally {
        output.flush()
        input.flush()
    }
}
