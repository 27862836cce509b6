package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate

// Runs the controller's start step; the incoming value is ignored.
internal fun <T> ResultController.startHook(): suspend (T) -> Unit = {
	start()
}

// Waits until the controller is ready, then collects its updates, keeping only the latest one.
internal fun ResultController.collectUpdates(): suspend CoroutineScope.() -> Unit = {
	(ready.signal as Signal).await()
	updates().flow.conflate().collect(ResultCollector(0, this@collectUpdates))
}

// Returns a final result as it is; otherwise prepares and loads, turning a failed preparation into an error result.
internal fun ResultController.loadOnce(): suspend CoroutineScope.() -> LoadResult = loading@{
	// A final state short-circuits, so preparation and loading never run again.
	if (state.current() is FinalResult) {
		return@loading state.current()
	}
	// Any Throwable from ensureReady other than cancellation is returned as LoadError with
	// code -1 instead of being thrown.
	try {
		ensureReady()
	} catch (e: CancellationException) {
		throw e
	} catch (e: Throwable) {
		return@loading LoadError(-1, e)
	}
	load(false)
}
