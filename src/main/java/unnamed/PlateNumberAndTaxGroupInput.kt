/*
 * Gson-mapped tax query input that overrides TaxQueryBase's two properties. It serializes them
 * under PlateNumberAndNationalIDAndBirthDate and TaxGroupValue, and toString prints "null" when
 * the group is absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlateNumberAndTaxGroupInput(
    @SerializedName("PlateNumberAndNationalIDAndBirthDate")
    override val plateNumberAndNationalIDAndBirthDate: String,
    @SerializedName("TaxGroupValue")
    override val taxGroupValue: String? = null
) : TaxQueryBase() {
    override fun toString(): String {
        return "Input(PlateNumberAndNationalIDAndBirthDate=" + plateNumberAndNationalIDAndBirthDate + ", TaxGroupValue=" + taxGroupValue + ")"
    }
}
