/*
 * Input holds a nullable inquiry type; Output returns a possibly null history list plus a total
 * count.
 */
package ir.elrira.ghabzino.model.api.history

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

class NewGetEndUserInquiryHistoryDetail {

    data class Input(
        val InquiryType: String?
    )

    data class Output(
        val InquiryHistory: List<InquiryHistory>?,
        val TotalInquiryHistoryCount: Long
    )

}
