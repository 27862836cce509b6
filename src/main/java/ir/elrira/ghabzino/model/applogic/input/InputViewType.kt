package ir.elrira.ghabzino.model.applogic.input

/**
 * Renaming or reordering entries changes their name or ordinal values.
 */
enum class InputViewType {
    EditText,
    CarPlate,
    MotorPlate,
    Mobile,
    Bill,
    FixedLine,
    VIN,
    NationalID,
    MobileNumber,
    LicenseNumber,
    EngineNumber,
    UniqueInsurancePolicy,
    Card,
    Amount,
}
