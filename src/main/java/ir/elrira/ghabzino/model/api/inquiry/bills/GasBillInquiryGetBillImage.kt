/*
 * Sends a gas bill ID with a ParticipateCode and gets back a bill PDF URL.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

class GasBillInquiryGetBillImage {
    data class Input(val GasBillID: String, val ParticipateCode: String)
    data class Output(val BillPdfUrl: String)
}
