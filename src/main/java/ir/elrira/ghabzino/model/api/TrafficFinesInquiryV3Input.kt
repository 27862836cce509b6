/*
 * Request body that pairs a barcode with a national ID and password.
 */
package ir.elrira.ghabzino.model.api

data class TrafficFinesInquiryV3Input(
    val BarCode: String,
    val NationalID: String,
    val Password: String
)
