/*
 * Groups the request and response shapes for fetching an inquiry hint.
 */
package ir.elrira.ghabzino.model.api.utils

class GetInquiryHint {

    data class Input(
        val InquiryType: String
    )

    data class Output(
        val InquiryHint: String
    )


}
