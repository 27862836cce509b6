package ge

import unnamed.AmountSummaryBinding
import unnamed.getText
import unnamed.resetInput

/** The text fields of the older payment screen (CVV2, expiry year and month, password). */
object InputHelper {
    fun text(input: AmountSummaryBinding): String = input.getText()

    fun clear(input: AmountSummaryBinding) = input.resetInput()
}
