/*
 * Collects response-side log text around one pipeline step: it writes the response headers into a
 * buffer, lets the pipeline proceed, and on failure adds the exception and rethrows. Once the try
 * is entered, the finally block hands the header to the shared RequestResponseLogger and decides
 * whether to flush now.
 */
package unnamed

suspend fun requestLogCollector(logEnabled: Boolean, level: LogLevel, hiddenHeaders: ArrayList<String>, chain: InterceptorChain, context: CallContext) {

    val logBody = level.includesBody
    if (logEnabled || level == LogLevel.NONE || context.call().attributes.contains(LogKeys.disableLogging)) return
    val callLogger = context.call().attributes.get(LogKeys.callLogger) as RequestResponseLogger
    val header = StringBuilder()
    var failed = false
    try {
        PinInputUtils.logResponseHeader(header, context.call().response(), level, hiddenHeaders)
        chain.pipeline.proceed()
    } catch (throwable: Throwable) {
        LogKeys.logResponseException(level, header, context.call().request(), throwable)
        failed = true
        throw throwable
    } finally {
        callLogger.responseLog.append(header.toString().trim()).append('\n')
        // Completing responseMutex releases appendResponse callers, so body text lands after the
        // header.
        callLogger.responseMutex.complete()
        if (failed || !logBody) {
            callLogger.flushResponse()
        } else if (RetryPolicy.isBodyReadable(context)) {
            PinInputUtils.logResponseBody(callLogger, context)
            callLogger.flushResponse()
        }
    }
}
