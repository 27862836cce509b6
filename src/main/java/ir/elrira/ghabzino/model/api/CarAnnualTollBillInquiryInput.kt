/*
 * CarTypeID is nullable and mutable, so it can be set after construction.
 */
package ir.elrira.ghabzino.model.api

data class CarAnnualTollBillInquiryInput(
    var CarTypeID: String?,
    val PlateNumberAndVinAndNationalID: String,
)
