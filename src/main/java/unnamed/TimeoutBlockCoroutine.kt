package unnamed

/**
 * Returns a lambda that runs the block on scope; any throwable, including cancellation, comes back
 * in the Result.
 */
internal fun runBlockCatching(
  block: suspend AutoCloseScope.() -> Unit,
  scope: AutoCloseScope,
): suspend rv0.() -> Result<Unit> = {
  runCatching { block(scope) }
}

// Runs the block, then drains the scope's channel; failures of either step are ignored.
internal fun runBlockThenDrain(
  block: suspend AutoCloseScope.() -> Unit,
  scope: AutoCloseScope,
): suspend rv0.() -> Unit = {
  runCatching { block(scope) }
  runCatching { scope.channel().drain(Long.MAX_VALUE) }
}
