/*
 * Holds a phone number and a Type string, each mapped by Gson to the key of the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PhoneNumberInput(
    @SerializedName("PhoneNumber")
    val PhoneNumber: String,
    @SerializedName("Type")
    val Type: String
)
