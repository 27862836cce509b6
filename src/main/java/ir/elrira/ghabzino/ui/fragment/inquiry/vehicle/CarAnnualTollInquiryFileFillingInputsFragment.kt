/*
 * Abstract base screen for the file-filling forms. It shows the inputs from the subclass in a
 * vertical list, with a confirm button and a description text. If scannedData is set before
 * onCreate, each input is shown as a copy prefilled from it, and the scanned fields are also
 * copied into this class's public properties. onInputChanges is then called once. Subclasses
 * supply the inputs, the text-change callbacks, the button text, the click handler and the
 * description.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.ui.base.BaseFragment
import unnamed.CarPlateNumber
import unnamed.ColorResources
import unnamed.DrawableResources
import unnamed.InputTextChanges
import unnamed.InputView
import unnamed.InputsBinding
import unnamed.PlateInputAdapter
import unnamed.ScannedData
import unnamed.setupButton as setupConfirmButton
import ir.elrira.whygoogle.helper.setVerticalLayoutManager as setupVERTICALRecyclerView

abstract class CarAnnualTollInquiryFileFillingInputsFragment :
    BaseFragment<InputsBinding>() {
    /**
     * Rebuilt from the scanned plate string in setScannedDataToParams. It remains null when no
     * scanned data is given.
     */
    var carPlateNumber: CarPlateNumber? = null
    /**
     * Must be assigned before onCreate, because both initViews and setScannedDataToParams read it
     * there.
     */
    var scannedData: ScannedData? = null
    var productEventName: String = ""

    /**
     * These default to empty strings. A null scanned value is also turned into an empty string, so
     * none of them is ever null.
     */
    var firstName: String = ""
    var lastName: String = ""
    var postalCode: String = ""
    var personalCertificateNumber: String = ""
    var nationalId: String = ""
    var mobileNumber: String = ""
    var chassisNumber: String = ""
    var vin: String = ""
    var engineNumber: String = ""
    var isDomesticVehicle: String = ""
    var vehicleFuelType: String = ""
    var vehicleSystem: String = ""
    var vehicleUsage: String = ""
    var vehicleModel: String = ""
    var vehicleTip: String = ""
    var vehicleSubUsage: String = ""
    var date: String = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> InputsBinding = InputsBinding::inflate
    override val toolbarForegroundTint: Int get() = getColor(ColorResources.gray2)
    override val helpIconVisibility: Boolean get() = false
    override val defaultBackground: Int get() = DrawableResources.background_result_full
    abstract val inputsTextChanges: List<InputTextChanges>
    /**
     * The template inputs. When scanned data exists they are copied rather than changed, so the
     * list returned here never receives a prefilled value.
     */
    abstract val inputs: List<InputView>
    abstract fun getButtonText(): String
    abstract fun onButtonClicked()
    abstract fun getDescriptionText(): String
    abstract fun onInputChanges()

    override fun onCreate() {
        super.onCreate()
        // The views are built first, so by the time setScannedDataToParams calls onInputChanges,
        // the adapter, button and description already exist.
        initViews()
        setScannedDataToParams()
    }

    private fun initViews() {
        accessViews {
            val newList = mutableListOf<InputView>()
            // Prefill a copy of every input with the scanned value for its tag
            if (scannedData != null) {
                for (inp in inputs) {
                    val newInput = InputView(
                        inputViewType = inp.inputViewType,
                        inputType = inp.inputType,
                        hint = inp.hint,
                        tag = inp.tag,
                        maxLength = inp.maxLength,
                        iconButtonDrawable = inp.iconButtonDrawable,
                        iconButtonDrawableTint = inp.iconButtonDrawableTint,
                        endIconMode = inp.endIconMode,
                        isOptional = inp.isOptional,
                        hasScanner = inp.hasScanner,
                        startDrawable = inp.startDrawable,
                        endDrawable = inp.endDrawable,
                        startIconColor = inp.startIconColor,
                        endIconColor = inp.endIconColor,
                        dropDownItems = inp.dropDownItems
                    ).also {
                        // Each copy takes its prefilled value by looking up its own tag in the
                        // scanned data.
                        it.value = scannedData?.getInputValueByInputViewTag(inp.tag)
                    }
                    newList.add(newInput)
                }
            }
            rvInputs.setupVERTICALRecyclerView()
            // Without scanned data newList stays empty, so the original inputs are shown
            // unchanged.
            val inputList = if (scannedData == null) inputs else newList
            // The three empty lambdas are no-ops. Only inputsTextChanges attaches subclass
            // behaviour to the rows.
            rvInputs.adapter = PlateInputAdapter(
                mainActivity,
                inputList,
                {},
                {},
                {},
                null,
                inputsTextChanges
            )
            // The button label comes from the subclass, and a tap is forwarded to onButtonClicked.
            binding.btnInquiry.setupConfirmButton(getButtonText(), false) {
                onButtonClicked()
            }
            tvDescription.text = getDescriptionText()
        }
    }

    private fun setScannedDataToParams() {
        // With no scanned data the properties keep whatever values they already had, and
        // onInputChanges is not called.
        scannedData?.let { data ->
            firstName = data.firstName.orEmpty()
            lastName = data.lastName.orEmpty()
            postalCode = data.postalCode.orEmpty()
            personalCertificateNumber = data.identityCertificateNumber.orEmpty()
            nationalId = data.nationalId.orEmpty()
            mobileNumber = data.mobileNumber.orEmpty()
            carPlateNumber =
                CarPlateNumber.createFromString(data.carPlateNumber.orEmpty())
            chassisNumber = data.chassisNumber.orEmpty()
            vin = data.vin.orEmpty()
            engineNumber = data.engineNumber.orEmpty()
            isDomesticVehicle = data.isDomesticVehicle.orEmpty()
            vehicleFuelType = data.vehicleFuelType.orEmpty()
            vehicleSystem = data.vehicleSystem.orEmpty()
            vehicleUsage = data.vehicleUsage.orEmpty()
            vehicleModel = data.vehicleModel.orEmpty()
            vehicleTip = data.vehicleTip.orEmpty()
            vehicleSubUsage = data.vehicleSubUsage.orEmpty()
            date = data.date.orEmpty()
            // Called once, after every property has been assigned, so the subclass sees the
            // complete scanned state.
            onInputChanges()
        }
    }
}
