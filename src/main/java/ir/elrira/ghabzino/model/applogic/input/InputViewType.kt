/*
 * Lists the kinds of input widget an InputView can be; the value property returns each constant's
 * exact name, so renaming a constant changes its key.
 */
package ir.elrira.ghabzino.model.applogic.input

enum class InputViewType {
    /**
     * EditText is the default inputViewType of InputView.
     */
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
    KahrobaCard,
    Pin,
    PairInput,
    Switch,
    DatePicker,
    DropDown,
    FuelTypeDropDown,
    NewInput,
    NationalIDNewInput,
    MobileNumberNewInput,
    VINNewInput,
    EngineNumberNewInput,
    ChassisNumber,
    FirstName,
    LastName,
    IdentityCertificateNumber,
    PostalCode,
    VehicleTip,
    VehicleSystem,
    VehicleModel;

    /** The key under which scanned values arrive. */
    val value: String
        get() = name
}
