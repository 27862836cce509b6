/*
 * Request and response for fetching an electricity bill's PDF link.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

class ElectricityBillInquiryGetBillImage {
    data class Input(val ElectricityBillID: String)
    data class Output(val BillPdfUrl: String)
}
