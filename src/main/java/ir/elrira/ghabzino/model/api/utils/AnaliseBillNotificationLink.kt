/*
 * Pairs an Input holding a Link string with an Output holding a description, an inquiry type and
 * an inquiry value.
 */
package ir.elrira.ghabzino.model.api.utils

class AnaliseBillNotificationLink {

    data class Output(
        val Description: String,
        val InquiryType: String,
        val InquiryValue: String
    )

    data class Input(
        val Link: String
    )
}
