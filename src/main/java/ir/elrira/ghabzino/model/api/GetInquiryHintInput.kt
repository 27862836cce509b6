/*
 * Request naming the inquiry type whose hint text is wanted.
 */
package ir.elrira.ghabzino.model.api

data class GetInquiryHintInput(
    val InquiryType: String
)
