/*
 * Holds the input and output shapes for checking whether an inquiry type and value were inquired
 * recently.
 */
package ir.elrira.ghabzino.model.api.inquiry

class CheckRecentlyInquiryStatus {
    data class Input(
        val InquiryType: String,
        val InquiryValue: String,
    )

    data class Output(
        val ExtraInfo: String,
        val HasRecentInquiry: Boolean,
        val Message: String,
        val RecentInquiryDateTime: String,
    )
}
