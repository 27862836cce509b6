/*
 * One negative-point entry, naming the Rule, its Point and whether driving is still allowed.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

data class DrivingLicenseNegativePointDetail(
    val AllowedToDrive: Boolean,
    val Point: String,
    val Rule: String
)
