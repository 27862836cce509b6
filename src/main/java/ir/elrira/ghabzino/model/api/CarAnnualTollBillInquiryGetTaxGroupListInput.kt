/*
 * Bundles engine number, national ID, plate number and VIN as non-null strings.
 */
package ir.elrira.ghabzino.model.api

data class CarAnnualTollBillInquiryGetTaxGroupListInput(
    val EngineNumber: String,
    val NationalID: String,
    val PlateNumber: String,
    val VIN: String
)
