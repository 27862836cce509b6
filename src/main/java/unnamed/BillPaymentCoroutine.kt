/*
 * Runs a suspend handler for a call context, but only if an optional validator first accepts the
 * payload. When RetryPolicy.check accepts the context, the handler runs to completion on the
 * worker context, and the whole context is then delivered to the scope's sink. Otherwise the
 * payload is split in two. One part goes to the handler in a coroutine launched on the registry's
 * scope, which is not awaited. The other part is delivered to the sink at once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class BillPaymentCoroutine(
    private val validator: ((Any?) -> Boolean)?,
    private val config: HandlerRegistry,
    private val handler: suspend (CallContext) -> Unit
) {
    suspend operator fun invoke(scope: CallbackState, input: CallContext) {
        // A null validator lets every input through. A false result drops the call silently: no
        // handler runs and nothing is delivered.
        if (validator == null || validator(input.payload())) {
            proceedWithPayment(scope, input)
        }
    }

    private suspend fun proceedWithPayment(scope: CallbackState, requestInfo: CallContext) {
        if (RetryPolicy.check(requestInfo)) {
            proceedToPayment(scope, requestInfo)
        } else {
            handleUnconfirmedPayment(scope, requestInfo)
        }
    }

    private suspend fun proceedToPayment(scope: CallbackState, requestInfo: CallContext) {
        // Runs the handler on the caller's worker context, or on the default one if none is set
        val context = coroutineContext[WorkerContext] ?: DefaultWorkerContext
        withContext(context) {
            handler(requestInfo)
        }
        scope.sink.deliver(requestInfo)
    }

    private suspend fun handleUnconfirmedPayment(scope: CallbackState, requestInfo: CallContext) {
        // One part is delivered right away, the other is handled in the background
        val (paymentRequest, requestAttempt) = partitionContext(requestInfo.metadata(), requestInfo)
        val paymentCheckAttempts = filterPayload(requestInfo.payload(), EntryFilter(requestAttempt, 2)).build()
        val validateAttempts = filterPayload(requestInfo.payload(), EntryFilter(paymentRequest, 2)).build()
        val rightPanelScope = config.scope
        handleValidation(rightPanelScope, handler, validateAttempts)
        scope.sink.deliver(paymentCheckAttempts)
    }

    private suspend fun handleValidation(
        argsScope: CoroutineScope,
        handler: suspend (CallContext) -> Unit,
        requestInfo: CallContext
    ) {
        val context = coroutineContext[WorkerContext] ?: DefaultWorkerContext
        argsScope.launch(context) {
            handler(requestInfo)
        }
    }
}
