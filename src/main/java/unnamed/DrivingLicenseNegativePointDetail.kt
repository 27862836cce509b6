/*
 * Gson model of one negative-point entry: the rule, its points as text, and whether driving
 * remains allowed.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DrivingLicenseNegativePointDetail(
    @SerializedName("AllowedToDrive")
    val AllowedToDrive: Boolean,
    @SerializedName("Point")
    val Point: String,
    @SerializedName("Rule")
    val Rule: String
)
