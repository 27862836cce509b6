package unnamed

/**
 * The kinds of input rows a product asks for (InputType is its other name). The first fourteen
 * keep the order of model.applogic.input.InputViewType; value is the key under which scanned
 * values arrive.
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

    val value: String
        get() = name
}

typealias InputType = InputViewType
