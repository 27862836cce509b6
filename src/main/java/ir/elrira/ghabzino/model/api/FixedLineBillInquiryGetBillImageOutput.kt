/*
 * Holds the URL of the requested fixed-line bill PDF.
 */
package ir.elrira.ghabzino.model.api

data class FixedLineBillInquiryGetBillImageOutput(
    val BillPdfUrl: String
)
