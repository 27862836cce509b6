package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

@OptIn(InternalCoroutinesApi::class)
class RawSourceChannel(
	private val source: ByteSource,
	context: CoroutineContext
) : ResponseBundle {

	private var closeState: CloseState? = null

	/**
	 * Child of the caller's Job, so cancelling the parent also cancels this channel.
	 */
	private val job = Job(context[Job])

	private val context = context + job + CoroutineName("RawSourceChannel")

	override val buffer = ChannelBuffer()

	init {
		// Cancel the channel as soon as its job starts cancelling.
		job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
			if (cause != null) cancel(cause)
		}
	}

	/**
	 * Builds a fresh exception on each read, so a thrown cause never shares the stored instance.
	 */
	override val closeCause: Throwable?
		get() {
			val cause = closeState?.cause ?: return null
			return when (cause) {
				is CopyableError -> cause.createCopy()
				is CancellationException -> CancellationException(cause.message).apply { initCause(cause) }
				else -> ChannelClosedException(cause)
			}
		}

	override fun cancel(cause: Throwable) {
		if (closeState != null) return // already closed

		// If given a non-cancellation exception, wrap it.
		val extracted = (cause as? CancellationException)
				?: CancellationException(cause.message ?: "Channel was cancelled").apply { initCause(cause) }
		job.cancel(extracted) // Fail the coroutines too.
		// Cancelling the job may already have closed the channel through the completion handler.
		if (closeState == null) {
			closeState = CloseState(extracted)
			source.close()
		}
	}

	override suspend fun awaitCapacity(capacity: Int): Boolean {
		// Once closed, no more reads happen, and only the bytes already buffered count.
		if (closeState != null) {
			// If there is an error, try to rethrow it.
			closeCause?.let { throw it }
			return buffer.count >= capacity
		}

		withContext(context) {
			// Fill the buffer from the source until it holds enough bytes or the source ends.
			while (buffer.count < capacity) {
				// A result of -1 means the source ended, so the buffer may stay short of capacity.
				if (source.readTo(buffer) == -1L) {
					closeState = CloseState(null)
					source.close()
					job.complete()
					break
				}
			}
		}
		return buffer.count >= capacity
	}

	/**
	 * True only after closing and once every buffered byte has been consumed.
	 */
	override val isClosedEmpty: Boolean
		get() = closeState != null && buffer.isEmpty
}
