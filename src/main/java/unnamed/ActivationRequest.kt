/*
 * Holds an activation request's five string fields, each sent by Gson under the JSON key in its
 * SerializedName annotation, and supplies the matching abstract properties of ActivationBase.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ActivationRequest(

    @SerializedName("ActivationCode")
    override val ActivationCode: String,

    @SerializedName("ApplicationType")
    override val ApplicationType: String,

    @SerializedName("ApplicationVersion")
    override val ApplicationVersion: String,

    @SerializedName("MobileNumber")
    override val MobileNumber: String,

    @SerializedName("ApplicationUniqueToken")
    override val ApplicationUniqueToken: String,

    ) : ActivationBase() {
    /**
     * Replaces the generated text so it is labelled Input instead of the class name; equals and
     * hashCode are still generated from all five properties.
     */
    override fun toString(): String =
        "Input(ActivationCode=$ActivationCode, ApplicationType=$ApplicationType, ApplicationVersion=$ApplicationVersion, MobileNumber=$MobileNumber, ApplicationUniqueToken=$ApplicationUniqueToken)"
}
