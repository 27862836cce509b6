package unnamed

data class PlateNumberAndTaxGroupInput(
    @i55("PlateNumberAndNationalIDAndBirthDate")
    override val plateNumberAndNationalIDAndBirthDate: String,
    @i55("TaxGroupValue")
    override val taxGroupValue: String? = null
) : TaxQueryBase() {
    /**
     * TaxGroupValue defaults to null and prints as "null". The label is Input, not the class name.
     */
    override fun toString(): String {
        return "Input(PlateNumberAndNationalIDAndBirthDate=" + plateNumberAndNationalIDAndBirthDate + ", TaxGroupValue=" + taxGroupValue + ")"
    }
}
