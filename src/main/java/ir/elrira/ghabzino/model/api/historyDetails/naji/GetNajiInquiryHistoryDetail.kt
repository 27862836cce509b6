/*
 * Pairs a request holding one Long ID with a response wrapping one NajiInquiryHistoryDetail.
 */
package ir.elrira.ghabzino.model.api.historyDetails.naji

class GetNajiInquiryHistoryDetail {
    data class Input(
        val ID: Long
    )

    data class Output(
        val Detail: NajiInquiryHistoryDetail
    )
}
