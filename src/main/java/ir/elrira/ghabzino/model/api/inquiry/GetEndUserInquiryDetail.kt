/*
 * Wraps the single inquiry ID used to fetch an inquiry's detail.
 */
package ir.elrira.ghabzino.model.api.inquiry

class GetEndUserInquiryDetail {
    data class Input(
        val InquiryID: Long,
    )
}
