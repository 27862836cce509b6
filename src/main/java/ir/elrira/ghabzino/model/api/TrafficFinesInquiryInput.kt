/*
 * Request body holding only a barcode string for an inquiry.
 */
package ir.elrira.ghabzino.model.api

data class TrafficFinesInquiryInput(
    val BarCode: String
)
