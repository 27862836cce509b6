package unnamed

// On failure, the current retry count is reported together with the error.
internal fun SyncRetryCounterScope.retryResult() = suspend {
  // Every Throwable from the attempt becomes a value here and is never rethrown.
  val outcome = try {
    attempt(true)
  } catch (error: Throwable) {
    AttemptFailed(retryCounter().count(), error)
  }
  g64(outcome, true)
}
