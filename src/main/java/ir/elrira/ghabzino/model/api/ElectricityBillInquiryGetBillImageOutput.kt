/*
 * Holds the URL where the requested electricity bill PDF can be fetched.
 */
package ir.elrira.ghabzino.model.api

data class ElectricityBillInquiryGetBillImageOutput(
    val BillPdfUrl: String
)
