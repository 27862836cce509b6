/*
 * Gson-mapped app type, unique token, version and mobile number, filling the properties
 * AppInfoBase declares.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AppInfoInput(
    @SerializedName("ApplicationType")
    override val applicationType: String,

    @SerializedName("ApplicationUniqueToken")
    override val applicationUniqueToken: String,

    @SerializedName("ApplicationVersion")
    override val applicationVersion: String,

    @SerializedName("MobileNumber")
    override val mobileNumber: String,
): AppInfoBase() {
    /**
     * Prints the JSON key names under an Input label instead of the data class default.
     */
    override fun toString(): String =
        "Input(ApplicationType=$applicationType, ApplicationUniqueToken=$applicationUniqueToken, " +
            "ApplicationVersion=$applicationVersion, MobileNumber=$mobileNumber)"
}
