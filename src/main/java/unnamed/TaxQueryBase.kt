package unnamed

/** A vehicle tax request: the plate with the owner's national ID and birth date, and the tax group. */
abstract class TaxQueryBase {
    abstract val plateNumberAndNationalIDAndBirthDate: String
    abstract val taxGroupValue: String?
}
