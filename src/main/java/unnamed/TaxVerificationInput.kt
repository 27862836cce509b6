package unnamed

/**
 * The two keys override members inherited from TaxQueryBase.
 */
data class TaxVerificationInput(
    @JsonName("PlateNumberAndNationalIDAndBirthDate") override val plateNumberAndNationalIDAndBirthDate: String,
    @JsonName("TaxGroupValue") override val taxGroupValue: String?
) : TaxQueryBase() {
    /**
     * Both fields are printed, and a null TaxGroupValue shows as "null".
     */
    override fun toString(): String =
        "Input(PlateNumberAndNationalIDAndBirthDate=$plateNumberAndNationalIDAndBirthDate, TaxGroupValue=$taxGroupValue)"
}
