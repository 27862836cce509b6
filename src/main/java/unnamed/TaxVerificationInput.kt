package unnamed

/**
 * The two keys override members inherited from TaxQueryBase.
 */
data class TaxVerificationInput(
    @JsonName("PlateNumberAndNationalIDAndBirthDate") override val PlateNumberAndNationalIDAndBirthDate: String,
    @JsonName("TaxGroupValue") override val TaxGroupValue: String?
) : TaxQueryBase() {
    /**
     * Both fields are printed, and a null TaxGroupValue shows as "null".
     */
    override fun toString(): String =
        "Input(PlateNumberAndNationalIDAndBirthDate=$PlateNumberAndNationalIDAndBirthDate, TaxGroupValue=$TaxGroupValue)"
}
