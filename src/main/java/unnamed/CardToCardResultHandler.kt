/*
 * Handles the outcome of a card-to-card transfer for CardToCardResultFragment as a one-argument
 * callback whose meaning depends on the branch fixed at construction. A success reports an event
 * and opens a receipt screen. A failure reports an event, passes the failure to the API server's
 * failure handler, and may leave the screen.
 */
package unnamed

import ir.elrira.ghabzino.ui.fragment.result.cardToCard.CardToCardReceiptFragment
import ir.elrira.ghabzino.ui.fragment.result.cardToCard.CardToCardResultFragment

/**
 * Branch 0 handles a successful transfer; any other branch value treats result as an ApiFailure.
 */
class CardToCardResultHandler(private val fragment: CardToCardResultFragment, private val branch: Int) : OneArgFunction {
    /**
     * Always returns Unit; result is cast according to branch, so a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(result: Any?): Any{
        when (branch) {
            0 -> {
                // Nullable cast: a null result still records the success event but opens no
                // receipt.
                val output = result as CardTransferOutput?
                fragment.reportTransferSuccessEvent()
                if (output != null) {
                    // The result screen is popped before the receipt starts, and missing bank
                    // icons fall back to empty strings.
                    fragment.popWithoutAnimation()
                    fragment.start(CardToCardReceiptFragment().apply {
                        receiptCardToCard = output.cardTransferResult
                        sourceBankIcon = fragment.sourceBankIcon ?: ""
                        destinationBankIcon = fragment.destinationBankIcon ?: ""
                        onCardToCardSuccessCallback = fragment.onCardToCardSuccessCallback
                    }, null)
                }
            }
            else -> {
                val failure = result as ApiFailure
                fragment.reportTransferFailEvent(failure.failureMessage, failure.failureCode);fragment.ghabzinoApiServer3.failureHandler?.notifyStart(failure)
                // Only failures from the REMOTE repository also navigate back; other failures
                // leave the user on this screen.
                if (failure.failureRepository == FailureRepository.REMOTE) {
                    fragment.mainActivity.onBackPressed()
                }
            }
        }
        return Unit
    }
}
