/*
 * Holds three non-null strings: a description, an inquiry type and an inquiry value.
 */
package ir.elrira.ghabzino.model.api

data class AnaliseBillNotificationLinkOutput(
    val Description: String,
    val InquiryType: String,
    val InquiryValue: String
)
