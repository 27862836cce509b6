/*
 * Maps a water bill ID to the URL of its PDF.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

class WaterBillInquiryGetBillImage {
    data class Input(
        val WaterBillID: String
    )

    data class Output(
        val BillPdfUrl: String
    )
}
