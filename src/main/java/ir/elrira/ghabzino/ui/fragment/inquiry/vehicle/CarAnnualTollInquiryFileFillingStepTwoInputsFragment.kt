/*
 * Collects the vehicle details for the second step of the annual toll form and enables the submit
 * button only while every detail has a value. The `inputs` list describes which views to build,
 * and `inputsTextChanges` binds the same view types and tags to handlers. Each handler writes its
 * text into a property this class does not declare and then calls onInputChanges. That method
 * reads all of those properties together, so a handler has to store its value before
 * re-evaluating, or the button state would lag one edit behind.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.CarPlateNumber
import unnamed.DropDownData
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.InputView
import components.setButtonEnabled as setEnabled

class CarAnnualTollInquiryFileFillingStepTwoInputsFragment: CarAnnualTollInquiryFileFillingInputsFragment() {
    override fun getDescriptionText(): String =
        "برای ثبت اطلاعات، مشخصات خودرو را وارد کنید."

    override fun getButtonText(): String =
        "ثبت اطلاعات خودرو"

    /**
     * Recomputes the button state from the stored values on every edit. `== true` makes a null
     * plate count as unfilled, so the button stays disabled until a plate has been parsed and
     * reports itself filled. Each text value only has to be non-empty; its content is not checked
     * here.
     */
    override fun onInputChanges() {
        binding.b.setEnabled(
            carPlateNumber?.isCarPlateFilled() == true &&
                chassisNumber.isNotEmpty() && vin.isNotEmpty() && engineNumber.isNotEmpty() && vehicleSystem.isNotEmpty() &&
                vehicleFuelType.isNotEmpty() && isDomesticVehicle.isNotEmpty() && vehicleUsage.isNotEmpty() &&
                vehicleModel.isNotEmpty() && vehicleTip.isNotEmpty() && vehicleSubUsage.isNotEmpty() &&
                date.isNotEmpty() && isDomesticVehicle.isNotEmpty()
        )
    }

    /**
     * A getter, so every read builds a fresh list. Each tag here is repeated in inputsTextChanges
     * below; changing one side alone leaves a view with no handler, or a handler with no view. The
     * car plate input has no tag on either side.
     */
    override val inputs: List<InputView>
        get() = listOf(
            InputView(inputViewType = InputType.CarPlate, tag = "carPlateNumber"),
            InputView(inputViewType = InputType.ChassisNumber, tag = "chassisNumber", inputType = 1,hint = "شماره شاسی"),
            InputView(inputViewType = InputType.VINNewInput, tag = "vin", inputType = 1,hint = "شماره VIN"),
            InputView(inputViewType = InputType.EngineNumberNewInput, tag = "engineNumber", inputType = 1,hint = "شماره موتور"),
            InputView(inputViewType = InputType.PairInput, tag = "vehicleUsageAndSubUsage",
                inputType = 1, hint = "نوع", ),
            InputView(inputViewType = InputType.DropDown, tag = "isDomesticVehicle",
                dropDownItems = listOf(DropDownData("ایرانی","ایرانی"), DropDownData("خارجی","خارجی")),
                inputType = 1,hint = "ایرانی یا خارجی", ),
            InputView(inputViewType = InputType.FuelTypeDropDown, tag = "fuelType",
                dropDownItems = listOf(DropDownData("بنزین","بنزین"), DropDownData("دوگانه سوز","دوگانه سوز"),DropDownData("گازوییل","گازوییل"),DropDownData("گاز","گاز"),DropDownData("هیبرید","هیبرید"),DropDownData("برقی","برقی")),
                inputType = 1,hint = "نوع سوخت", ),
            InputView(inputViewType = InputType.VehicleSystem, tag = "carSystem",
                inputType = 1,hint = "سیستم خودرو"),
            InputView(inputViewType = InputType.VehicleModel, tag = "vehicleModel",
                inputType = 2, hint = "مدل خودرو"),
            InputView(inputViewType = InputType.VehicleTip, tag = "carTip",
                inputType = 1, hint = "تیپ خودرو"),
            InputView(
                inputViewType = InputType.DatePicker,
                tag = "date",
                inputType = 1,
                hint = "تاریخ (صدور برگه سبز)",
            ),
        )

    /**
     * Each entry routes edits from a view, matched by type and tag, to the handler that stores
     * that field.
     */
    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(
                inputViewType = InputType.CarPlate,
                afterTextChangedCallback = ::onCarPlateChanged,
            ),
            InputTextChanges(
                inputViewType = InputType.ChassisNumber,
                tag = "chassisNumber",
                afterTextChangedCallback = ::onChassisNumberChanged,
            ),
            InputTextChanges(
                inputViewType = InputType.VINNewInput,
                tag = "vin",
                afterTextChangedCallback = ::onVinChanged,
            ),
            InputTextChanges(
                inputViewType = InputType.EngineNumberNewInput,
                tag = "engineNumber",
                afterTextChangedCallback = ::onEngineNumberChanged,
            ),
            InputTextChanges(
                inputViewType = InputType.PairInput,
                tag = "vehicleUsageAndSubUsage",
                afterTextChangedCallback = ::onVehicleUsageChanged,
            ),
            InputTextChanges(
                inputViewType = InputType.DropDown,
                tag = "isDomesticVehicle",
                afterTextChangedCallback = ::onDomesticVehicleChanged,
            ),
            InputTextChanges(
                inputViewType = InputType.FuelTypeDropDown,
                tag = "fuelType",
                afterTextChangedCallback = ::onFuelTypeChanged,
            ),
            InputTextChanges(
                inputViewType = InputType.VehicleSystem,
                tag = "carSystem",
                afterTextChangedCallback = ::onVehicleSystemChanged,
            ),
            InputTextChanges(
                inputViewType = InputType.VehicleModel,
                tag = "vehicleModel",
                afterTextChangedCallback = ::onVehicleModelChanged,
            ),
            InputTextChanges(
                inputViewType = InputType.VehicleTip,
                tag = "carTip",
                afterTextChangedCallback = ::onVehicleTipChanged,
            ),
            InputTextChanges(
                inputViewType = InputType.DatePicker,
                tag = "date",
                afterTextChangedCallback = ::onDateChanged,
            )
        )

    private fun onCarPlateChanged(text: String) {
        // carPlateNumber is nullable, and while it is null onInputChanges keeps the button
        // disabled.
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
                // The text is split on the exact separator " - ". For "A - B" this gives usage "A"
                // and sub-usage "B". Text without the separator, such as "A", gives usage "A" and
                // sub-usage "", which keeps the button disabled. An empty text gives "" for both.
                // Any third part, as in "A - B - C", is dropped.
                vehicleUsage = text.split(" - ").firstOrNull()?:""
                vehicleSubUsage = text.split(" - ").getOrNull(1)?:""
                onInputChanges()
    }

    private fun onDomesticVehicleChanged(text: String) {
                // The selected dropdown text is stored exactly as the view delivers it.
                isDomesticVehicle = text
                onInputChanges()
    }

    private fun onFuelTypeChanged(text: String) {
                // The handler is bound to the "fuelType" tag, but the value is stored in
                // vehicleFuelType.
                vehicleFuelType = text
                onInputChanges()
    }

    private fun onVehicleSystemChanged(text: String) {
        // The handler is bound to the "carSystem" tag, but the value is stored in vehicleSystem.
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
        // The picked date is kept as the raw string and is not parsed here, so any non-empty text
        // meets the button check.
        date = text
        onInputChanges()
    }

    override fun onButtonClicked() {
    }
}
