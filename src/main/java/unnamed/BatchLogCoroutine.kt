package unnamed

/**
 * Holds the two logging hooks: [collectFirst] gathers log lines for outgoing content and forwards
 * replaced content, [reportError] logs a failed response before rethrowing the failure.
 */
class BatchLogCoroutine(
    private val enabled: Boolean,
    private val logger: LogSink,
    private val items: List<LogMessage>?,
    private val mode: LogLevel
) {
    constructor(enabled: Boolean, mode: LogLevel, logger: LogSink) : this(enabled, logger, emptyList(), mode)

    suspend fun collectFirst(
        state: FirstStepState,
        context: CallContext
    ) {
        // When disabled, nothing is collected and the pipeline content is left as it was.
        if (!enabled) return
        val accumulated = mutableListOf<String>()
        val newContext = LogRunner.collectLogLines(
            items = items!!,
            mode = mode,
            level = LogBatcher.DEFAULT,
            context = context,
            output = accumulated
        )

        // Collected lines go out as one newline-joined call so a batch stays together. Nothing is
        // logged when no line was collected.
        if (accumulated.isNotEmpty()) {
            logger.log(accumulated.joinToString("\n"))
        }

        // Only forward the content when the logging step replaced it
        if (newContext != context) {
            state.pipeline.proceedWith(newContext)
        }
    }

    suspend fun reportError(
        holder: ResultHolder,
        context: ErrorContext
    ) {
        if (enabled || mode == LogLevel.NONE || context.attributes.contains(LogRunner.disableLoggingKey)) return

        try {
            holder.pipeline.proceed()
        } catch (cause: Throwable) {
            val builder = StringBuilder()
            val t = context.attributes.getOrNull(LogRunner.callLoggerKey)
            // Reuse the logger already attached to the call. A fresh one flushes its request part
            // first so the error is written after it.
            val streamer = t ?: RequestResponseLogger(logger).also { it.flushRequest() }
            LogRunner.appendException(mode, builder, context.request(), cause)
            streamer.logDirect(builder.toString())
            streamer.flushResponse()
            // Rethrow after logging so the failure still reaches the caller.
            throw cause
        }
    }
}
