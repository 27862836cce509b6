package ge

import unnamed.CardInputBinding
import unnamed.getCardNumberText

/** The card number field of the older payment screen. */
object CardHelper {
    /** The number typed or chosen in the field, digits only. */
    fun cardNumber(input: CardInputBinding): String = input.getCardNumberText()
}
