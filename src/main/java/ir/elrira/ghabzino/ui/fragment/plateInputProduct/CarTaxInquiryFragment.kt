/*
 * Runs the car tax inquiry from the plate form: the owner's national ID is read from the first
 * input and stored on the plate before the inquiry starts. The inquiry starts only after the
 * cached rahvar basic info arrives. If that info asks for the owner's birth date and the plate has
 * none, a number picker collects it first. Every path then ends in callApi, which is open, so
 * subclasses can change how the inquiry is started.
 */
package ir.elrira.ghabzino.ui.fragment.plateInputProduct

import android.text.InputFilter
import android.text.InputType
import inquiry.startNajiInquiry
import ir.elrira.ghabzino.model.api.GetRahvarBasicInfoOutput
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.base.PlateInputBaseFragment
import ir.elrira.ghabzino.ui.bottomSheet.NumberPickerBottomSheet
import ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines.ChargeWalletFragment
import ir.elrira.whygoogle.helper.applyStyle

open class CarTaxInquiryFragment : PlateInputBaseFragment() {

    override val najiTypeName: String = "CarTaxInquiry"

    override val showNajiWallet: Boolean = true
    override val product: String
        get() = "CAR_TAX"

    /**
     * The first input takes at most 10 characters and shows a numeric keyboard, since it holds the
     * national ID rather than plate data.
     */
    override fun onCreate() {
        super.onCreate()
        setupActions()
        binding.input1Et.applyStyle()
        binding.input1Et.apply {
            filters = arrayOf(
                InputFilter.LengthFilter(10)
            )
            hint = "کد ملی"
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        binding.historyBtn.applyStyle()
    }

    /**
     * The listener is set both here and after a history item is clicked; setting it again replaces
     * the earlier listener rather than adding a second one.
     */
    private fun setupActions() {
        accessViews {
            chargeWalletView.setOnClickListener {
                navigateTo(ChargeWalletFragment().apply {
                    productInquiryType = "CarTaxInquiry"
                })
            }
        }
    }

    /**
     * The product name is passed as product, but the simple-name lookup for the last argument
     * always uses the literal "CAR_TAX", so overriding product in a subclass does not change that
     * argument.
     */
    open fun callApi(plateNumber: CarPlateNumber) {
        startNajiInquiry(
            mainActivity(),
            plateNumber, "CarTaxInquiry",
            product,
            getProductInquiryType(product),
            "naji_direct_" + getProductSimpleName(
                "CAR_TAX"
            )
        )
    }

    override fun onInquiryButtonClicked(plateNumber: CarPlateNumber) {
        // Validation runs inside the callback, so a click does nothing until the cached rahvar
        // basic info returns.
        cache.rahvarBasicInfo.getApiResult { rahvarResult: GetRahvarBasicInfoOutput ->
            with(binding) {
                // With an empty field, an error is shown on the input and no inquiry is started.
                if (input1Et.text.toString().isEmpty().not()) {
                    plateNumber.nationalID = input1Et.text.toString()
                    // The chosen birth date is stored on plateNumber, so a later click with the
                    // same plate skips the picker.
                    if (rahvarResult.SendUserBirthDateInCarTaxInquiry && plateNumber.birthDate.isNullOrEmpty()) {
                        NumberPickerBottomSheet(
                            mainActivity = mainActivity(),
                            minValue = 1300,
                            maxValue = 1400,
                            defaultValue = 1370,
                            title = "تاریخ تولد مالک",
                            onDateSelected = {
                                plateNumber.birthDate = it
                                callApi(plateNumber)
                            }
                        ).show()
                    } else {
                        callApi(plateNumber)
                    }
                } else {
                    input1Et.error = "کد ملی مالک خودرو را وارد کنید."
                }
            }
        }
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        super.onInquiryHistoryItemClicked(inquiryHistory)
        // The history value is parsed back into a CarPlateNumber only to refill the national ID
        // field.
        binding.input1Et.setText(CarPlateNumber.createFromString(inquiryHistory.value).nationalID)
        setupActions()
    }
}
