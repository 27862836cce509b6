package unnamed

/**
 * All five fields are non-null strings, so equals and hashCode need no null checks.
 */
data class PhoneNumber(
    @i55("AreaCode") val AreaCode: String, 
    @i55("Carrier") val Carrier: String, 
    @i55("CountryCode") val CountryCode: String, 
    @i55("Description") val Description: String, 
    @i55("LocalNumber") val LocalNumber: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNumber) return false
        return AreaCode == other.AreaCode &&
                Carrier == other.Carrier &&
                CountryCode == other.CountryCode &&
                Description == other.Description &&
                LocalNumber == other.LocalNumber
    }

    override fun hashCode(): Int {

        // Each addHash step folds in one more field with multiplier 31, so field order affects the
        // hash. LocalNumber is added last without a further multiply.
        return HashHelper.addHash(
            HashHelper.addHash(
                HashHelper.addHash(
            AreaCode.hashCode() * 31, 31, Carrier
                ),
                31, CountryCode
            ),
            31, Description
        ) + LocalNumber.hashCode()
    }

    override fun toString(): String {
        val s = AreaCode
        val s1 = Carrier
        val s2 = CountryCode
        val s3 = Description
        val s4 = LocalNumber
        // The text begins with "Output(" rather than the class name.
        val sb = HashHelper.startBuilder("Output(AreaCode=", s, ", Carrier=", s1, ", CountryCode=")
        GeneralUtils.appendAll(sb, s2, ", Description=", s3, ", LocalNumber=")
        return BillAnalyticsHelper.appendTwoStrings(sb, s4, ")")
    }
}
