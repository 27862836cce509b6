/*
 * Holds an activation code and a mobile number that Gson maps to and from the JSON keys
 * ActivationCode and MobileNumber.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ActivationInput(@SerializedName("ActivationCode")
                           val activationCode: String,
                           @SerializedName("MobileNumber")
                           val mobileNumber: String) {

    override fun toString(): String =
        "Input(ActivationCode=$activationCode, MobileNumber=$mobileNumber)"
}
