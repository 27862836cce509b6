/*
 * Gson-mapped tax query that fills the two properties of TaxQueryBase. A caller who omits
 * TaxGroupValue gets null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TaxQueryRequest(
    @SerializedName("PlateNumberAndNationalIDAndBirthDate") override val plateNumberAndNationalIDAndBirthDate: String,
    @SerializedName("TaxGroupValue") override val taxGroupValue: String? = null,
) : TaxQueryBase() {
    /**
     * A missing tax group prints as the literal text null.
     */
    override fun toString(): String =
        "Input(PlateNumberAndNationalIDAndBirthDate=$plateNumberAndNationalIDAndBirthDate, TaxGroupValue=$taxGroupValue)"
}
