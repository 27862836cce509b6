/*
 * Carries the application type, unique token, version and mobile number as Gson-mapped JSON
 * fields, each overriding the matching RegistrationInputBase property.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AppRegistrationInput(
    @SerializedName("ApplicationType")
    override val applicationType: String,
    @SerializedName("ApplicationUniqueToken")
    override val applicationUniqueToken: String,
    @SerializedName("ApplicationVersion")
    override val applicationVersion: String,
    @SerializedName("MobileNumber")
    override val mobileNumber: String
): RegistrationInputBase() {
    /**
     * Prints each field under its JSON key name with an Input prefix instead of the Kotlin
     * property name.
     */
    override fun toString(): String =
        "Input(ApplicationType=$applicationType, ApplicationUniqueToken=$applicationUniqueToken, " +
            "ApplicationVersion=$applicationVersion, MobileNumber=$mobileNumber)"
}
