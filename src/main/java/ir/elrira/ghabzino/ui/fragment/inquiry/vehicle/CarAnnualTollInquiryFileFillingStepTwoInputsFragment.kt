package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.CarPlateNumber
import unnamed.DropDownData
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.InputView
import unnamed.setEnabled

class CarAnnualTollInquiryFileFillingStepTwoInputsFragment: CarAnnualTollInquiryFileFillingInputsFragment() {
    override val descriptionText: String
        get() = "برای ثبت اطلاعات، مشخصات خودرو را وارد کنید."

    override val buttonText: String
        get() = "ثبت اطلاعات خودرو"

    override fun onInputChanges() {
        // The button is enabled only when the plate is complete and every text field is non-empty.
        // The "== true" keeps it disabled while carPlateNumber is still null.
        binding.b.setEnabled(
            carPlateNumber?.isCarPlateFilled() == true &&
                chassisNumber.isNotEmpty() && vin.isNotEmpty() && engineNumber.isNotEmpty() && vehicleSystem.isNotEmpty() &&
                vehicleFuelType.isNotEmpty() && isDomesticVehicle.isNotEmpty() && vehicleUsage.isNotEmpty() &&
                vehicleModel.isNotEmpty() && vehicleTip.isNotEmpty() && vehicleSubUsage.isNotEmpty() &&
                date.isNotEmpty() && isDomesticVehicle.isNotEmpty()
        )
    }

    /**
     * Some variableName keys differ from the backing properties ("fuelType", "carSystem",
     * "carTip"). The handlers below map each key to its property. The list is rebuilt on every
     * read.
     */
    override val inputs: List<InputView>
        get() = listOf(
            InputView(type = InputType.CarPlate, variableName = "carPlateNumber", showTitle = false),
            InputView(type = InputType.ChassisNumber, variableName = "chassisNumber", inputType = 1,title = "شماره شاسی"),
            InputView(type = InputType.VINNewInput, variableName = "vin", inputType = 1,title = "شماره VIN"),
            InputView(type = InputType.EngineNumberNewInput, variableName = "engineNumber", inputType = 1,title = "شماره موتور"),
            InputView(type = InputType.PairInput, variableName = "vehicleUsageAndSubUsage",
                inputType = 1, title = "نوع", ),
            InputView(type = InputType.DropDown, variableName = "isDomesticVehicle",
                options = listOf(DropDownData("ایرانی","ایرانی"), DropDownData("خارجی","خارجی")),
                inputType = 1,title = "ایرانی یا خارجی", ),
            InputView(type = InputType.FuelTypeDropDown, variableName = "fuelType",
                options = listOf(DropDownData("بنزین","بنزین"), DropDownData("دوگانه سوز","دوگانه سوز"),DropDownData("گازوییل","گازوییل"),DropDownData("گاز","گاز"),DropDownData("هیبرید","هیبرید"),DropDownData("برقی","برقی")),
                inputType = 1,title = "نوع سوخت", ),
            InputView(type = InputType.VehicleSystem, variableName = "carSystem",
                inputType = 1,title = "سیستم خودرو"),
            InputView(type = InputType.VehicleModel, variableName = "vehicleModel",
                inputType = 2, title = "مدل خودرو"),
            InputView(type = InputType.VehicleTip, variableName = "carTip",
                inputType = 1, title = "تیپ خودرو"),
            InputView(
                type = InputType.DatePicker,
                variableName = "date",
                inputType = 1,
                title = "تاریخ (صدور برگه سبز)",
            ),
        )

    /**
     * Each entry has the same type and variableName as its entry in inputs, so keep the two lists
     * in step when adding a field. The plate entry matches by type alone.
     */
    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(
                inputType = InputType.CarPlate,
                onTextChanged = ::onCarPlateChanged,
            ),
            InputTextChanges(
                inputType = InputType.ChassisNumber,
                variableName = "chassisNumber",
                onTextChanged = ::onChassisNumberChanged,
            ),
            InputTextChanges(
                inputType = InputType.VINNewInput,
                variableName = "vin",
                onTextChanged = ::onVinChanged,
            ),
            InputTextChanges(
                inputType = InputType.EngineNumberNewInput,
                variableName = "engineNumber",
                onTextChanged = ::onEngineNumberChanged,
            ),
            InputTextChanges(
                inputType = InputType.PairInput,
                variableName = "vehicleUsageAndSubUsage",
                onTextChanged = ::onVehicleUsageChanged,
            ),
            InputTextChanges(
                inputType = InputType.DropDown,
                variableName = "isDomesticVehicle",
                onTextChanged = ::onDomesticVehicleChanged,
            ),
            InputTextChanges(
                inputType = InputType.FuelTypeDropDown,
                variableName = "fuelType",
                onTextChanged = ::onFuelTypeChanged,
            ),
            InputTextChanges(
                inputType = InputType.VehicleSystem,
                variableName = "carSystem",
                onTextChanged = ::onVehicleSystemChanged,
            ),
            InputTextChanges(
                inputType = InputType.VehicleModel,
                variableName = "vehicleModel",
                onTextChanged = ::onVehicleModelChanged,
            ),
            InputTextChanges(
                inputType = InputType.VehicleTip,
                variableName = "carTip",
                onTextChanged = ::onVehicleTipChanged,
            ),
            InputTextChanges(
                inputType = InputType.DatePicker,
                variableName = "date",
                onTextChanged = ::onDateChanged,
            )
        )

    /**
     * Every handler stores its value first and then re-runs onInputChanges, so the button state
     * reflects the latest edit. The plate is rebuilt from the full text on each change.
     */
    private fun onCarPlateChanged(text: String) {
        carPlateNumber = CarPlateNumber.createFromString(text)
        onInputChanges()
    }

    private fun onChassisNumberChanged(text: String) {
        chassisNumber = text
        onInputChanges()
    }

    private fun onVinChanged(text: String) {
        vin = text
        onInputChanges()
    }

    private fun onEngineNumberChanged(text: String) {
        engineNumber = text
        onInputChanges()
    }

    // The pair input delivers "usage - subUsage"
    private fun onVehicleUsageChanged(text: String) {
                // Splitting on " - " turns "A - B" into usage "A" and sub-usage "B". Text without
                // the separator leaves sub-usage empty, which keeps the button disabled, and any
                // part after the second is dropped.
                vehicleUsage = text.split(" - ").firstOrNull()?:""
                vehicleSubUsage = text.split(" - ").getOrNull(1)?:""
                onInputChanges()
    }

    private fun onDomesticVehicleChanged(text: String) {
                isDomesticVehicle = text
                onInputChanges()
    }

    private fun onFuelTypeChanged(text: String) {
                vehicleFuelType = text
                onInputChanges()
    }

    private fun onVehicleSystemChanged(text: String) {
        vehicleSystem = text
        onInputChanges()
    }

    private fun onVehicleModelChanged(text: String) {
        vehicleModel = text
        onInputChanges()
    }

    private fun onVehicleTipChanged(text: String) {
        vehicleTip = text
        onInputChanges()
    }

    private fun onDateChanged(text: String) {
        date = text
        onInputChanges()
    }

    override fun onButtonClicked() {
    }
}
