/*
 * Response carrying the hint text returned for an inquiry type.
 */
package ir.elrira.ghabzino.model.api

data class GetInquiryHintOutput(
    val InquiryHint: String
)
