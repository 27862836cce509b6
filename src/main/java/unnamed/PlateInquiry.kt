/*
 * Carries a request with one required string and one optional TaxGroupValue. Gson reads both from
 * their JSON keys into private fields, and they are exposed through the two properties that
 * override TaxQueryBase members.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlateInquiry(
    @SerializedName("PlateNumberAndNationalIDAndBirthDate") private val PlateNumberAndNationalIDAndBirthDate: String,
    @SerializedName("TaxGroupValue") private val TaxGroupValue: String?
) : TaxQueryBase() {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PlateInquiry) return false
        return PlateNumberAndNationalIDAndBirthDate == o.PlateNumberAndNationalIDAndBirthDate &&
                TaxGroupValue == o.TaxGroupValue
    }

    override fun hashCode(): Int {
        // A null TaxGroupValue adds 0, so the string "A" with null hashes to 65*31 = 2015.
        return PlateNumberAndNationalIDAndBirthDate
            .hashCode() * 31 + (TaxGroupValue?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val s = PlateNumberAndNationalIDAndBirthDate
        val s1 = TaxGroupValue
        return HashHelper.concat("Input(PlateNumberAndNationalIDAndBirthDate=", s, ", TaxGroupValue=", s1, ")")
    }

    /**
     * The constructor fields are private, so these overriding getters are how other code reads
     * them.
     */
    override val plateNumberAndNationalIDAndBirthDate: String
        get() = PlateNumberAndNationalIDAndBirthDate

    override val taxGroupValue: String?
        get() = TaxGroupValue
}
