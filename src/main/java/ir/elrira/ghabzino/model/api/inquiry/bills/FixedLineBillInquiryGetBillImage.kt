/*
 * Pairs a request made of a fixed-line number and a mid-term flag with a response holding one URL
 * string.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

class FixedLineBillInquiryGetBillImage {
    data class Input(val FixedLineNumber: String, val MidTerm: Boolean)

    data class Output(val BillPdfUrl: String)
}
