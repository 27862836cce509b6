/*
 * Carries card payment details that Gson maps to JSON keys matching the property names; every
 * property but TraceNumber is var, so it can be changed after construction.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CardPaymentParams(

    @field:SerializedName("Cvv2")
    var Cvv2: String,

    @field:SerializedName("ExpireDate")
    var ExpireDate: String,

    @field:SerializedName("Pan")
    var Pan: String,

    @field:SerializedName("Pin")
    var Pin: String,

    @field:SerializedName("SaveCard")
    var SaveCard: Boolean,

    @field:SerializedName("TraceNumber")
    val TraceNumber: String
) {
    /**
     * Lists all six properties in declaration order under the label Params rather than the class
     * name.
     */
    override fun toString(): String {
        return "Params(Cvv2=${this.Cvv2}, " +
                "ExpireDate=${this.ExpireDate}, " +
                "Pan=${this.Pan}, " +
                "Pin=${this.Pin}, " +
                "SaveCard=${this.SaveCard}, " +
                "TraceNumber=${this.TraceNumber})"
    }
}
