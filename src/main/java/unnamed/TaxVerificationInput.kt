/*
 * Gson input that fills two TaxQueryBase properties; only TaxGroupValue may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TaxVerificationInput(
    @SerializedName("PlateNumberAndNationalIDAndBirthDate") override val plateNumberAndNationalIDAndBirthDate: String,
    @SerializedName("TaxGroupValue") override val taxGroupValue: String?
) : TaxQueryBase() {
    /**
     * Labels the fields by their JSON keys rather than by their property names.
     */
    override fun toString(): String =
        "Input(PlateNumberAndNationalIDAndBirthDate=$plateNumberAndNationalIDAndBirthDate, TaxGroupValue=$taxGroupValue)"
}
