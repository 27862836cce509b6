/*
 * Represents a phone number that Gson decodes from five string keys. Equality, hashing and text
 * form are built by hand across all five fields in declaration order.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PhoneNumber(
    @SerializedName("AreaCode") val areaCode: String, 
    @SerializedName("Carrier") val carrier: String, 
    @SerializedName("CountryCode") val countryCode: String, 
    @SerializedName("Description") val description: String, 
    @SerializedName("LocalNumber") val localNumber: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNumber) return false
        // All five strings are non-null, so == compares their contents directly, and two numbers
        // are equal only when every field matches.
        return areaCode == other.areaCode &&
                carrier == other.carrier &&
                countryCode == other.countryCode &&
                description == other.description &&
                localNumber == other.localNumber
    }

    override fun hashCode(): Int {

        // Each addHash step folds in one more field with multiplier 31, so field order affects the
        // hash. localNumber is added last without a further multiply.
        return HashHelper.addHash(
            HashHelper.addHash(
                HashHelper.addHash(
            areaCode.hashCode() * 31, 31, carrier
                ),
                31, countryCode
            ),
            31, description
        ) + localNumber.hashCode()
    }

    override fun toString(): String {
        val s = areaCode
        val s1 = carrier
        val s2 = countryCode
        val s3 = description
        val s4 = localNumber
        val sb = HashHelper.startBuilder("Output(AreaCode=", s, ", Carrier=", s1, ", CountryCode=")
        GeneralUtils.appendAll(sb, s2, ", Description=", s3, ", LocalNumber=")
        // The local number and the closing parenthesis finish the text, and the helper's return
        // value is the final string.
        return BillAnalyticsHelper.appendTwoStrings(sb, s4, ")")
    }
}
