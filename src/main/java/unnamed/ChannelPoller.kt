package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Builds a writer block that copies from [channel] into the writer's output until the channel
 * closes, the job is cancelled or the end of input is reached; [channel] is closed afterwards.
 */
fun pollChannel(
    channel: InputChannel,
    context: CoroutineContext,
    readParameters: ReadParameters,
): suspend ChannelWriterScope.() -> Unit = {
    channel.use { source ->
        var lastRead = 0
        // A negative read count means end of input; a context without a Job counts as active.
        while (source.isOpen && (context[Job]?.isActive ?: true) && lastRead >= 0) {
            output.write { buffer ->
                lastRead = source.readInto(buffer, readParameters, context)
            }
            // Flushed after each chunk so the reader gets it before the next read.
            output.flush()
        }
    }
}
