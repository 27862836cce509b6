/*
 * Holds one negative-point entry: its point value, the rule text, and whether driving is still
 * allowed.
 */
package ir.elrira.ghabzino.model.api

data class DrivingLicenseNegativePointDetail(
    val AllowedToDrive: Boolean,
    val Point: String,
    val Rule: String
)
