/*
 * Collects an owner's national code and mobile number for a plate-based traffic fines inquiry. The
 * screen shows the plate from `plateNumber` and enables the continue button only while both fields
 * are non-blank. Continue writes the fields into `plateNumber`, checks them through
 * `InquiryNavigator`, and on success closes this screen and starts the detailed inquiry. The sum
 * button, after confirmation, instead starts a no-detail inquiry. `plateNumber` and `inquiryType`
 * are read in `onCreate` and in the click handlers, so they are expected to be set before the
 * fragment is created.
 */
package ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines

import android.view.LayoutInflater
import android.view.ViewGroup
import extension.addTextWatcher
import ir.elrira.ghabzino.databinding.FragmentCarOwnerDetailsBinding
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.model.constant.getEndPointByInquiryType
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.YesNoBottomSheet
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.resetLayout
import ir.elrira.whygoogle.helper.show
import navigation.InquiryNavigator
import unnamed.AnalyticsLogger

class CarOwnerDetailsFragment : AyanFragment<FragmentCarOwnerDetailsBinding>() {

    /**
     * Shared state: `onCreate` reads it to fill the plate views, and the continue handler writes
     * the typed mobile and national code into this same object.
     */
    var plateNumber: CarPlateNumber? = null
    /**
     * Only the exact value "TrafficFinesInquiryByPlateNumber" selects the car endpoints below; any
     * other value, null included, selects the motorcycle ones.
     */
    var inquiryType: String? = null

    // The title is fixed; assigned values are ignored.
    override var pageTitle: String
        get() = "اطلاعات مالک وسیله نقلیه"
        set(value) {}

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCarOwnerDetailsBinding
        get() = FragmentCarOwnerDetailsBinding::inflate

    /**
     * Either field's watcher re-evaluates the continue button on every edit, so its state always
     * follows both fields.
     */
    private fun setupActions() {
        accessViews {
            nationalCodeEt.addTextWatcher(
                onChange = { changeButtonEnableStatus() }
            )
            mobileEt.addTextWatcher(
                onChange = { changeButtonEnableStatus() }
            )
        }
    }

    internal fun changeButtonEnableStatus() {
        accessViews {
            // For example, a national code of "123" with a mobile of "  " counts as blank, so the
            // button stays disabled.
            btnContinue.isEnabled = nationalCodeEt.text.toString().isNotBlank() && mobileEt.text.toString().isNotBlank()
        }
    }

    /**
     * Re-evaluated on every read: true only when the plate already holds both a non-empty mobile
     * and a non-empty national ID. It drives the error views and the analytics name parts.
     */
    val wrongCred
        get() = plateNumber?.mobileNumber.isNullOrEmpty().not() && plateNumber?.nationalID.isNullOrEmpty().not()

    /**
     * A stored mobile number intercepts back. Returning true skips default handling, and only the
     * sheet's positive button calls `super.onBackPressed()`.
     */
    override fun onBackPressed(): Boolean {
        if (plateNumber?.mobileNumber.isNullOrEmpty().not()) {
            YesNoBottomSheet(
                mainActivity(),
                message = "فرایند دریافت خلافی تکمیل نشده است. در صورت انصراف از ادامه فرایند، مبلغ پرداختی در اعتبار قبضینوی شما باقی خواهد ماند.\nآیا مایل به انصراف هستید؟",
                onPositiveButtonClicked = {
                    super.onBackPressed()
                }
            ).show()
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreate() {
        super.onCreate()
        // Watchers are attached before the views are filled, so later text changes update the
        // button.
        setupActions()
        accessViews {
            tvPlateSegment1.text = plateNumber?.plateNumberSection01
            plateSectionTwoTv.text = plateNumber?.plateNumberSection02
            motorPlateSectionTwoTv.text = plateNumber?.plateNumberSection02
            plateSectionThreeTv.text = plateNumber?.plateNumberSection03
            plateSectionFourTv.text = plateNumber?.plateNumberSection04
            // Without a third section the plate is shown in the motorcycle layout.
            if (plateNumber?.plateNumberSection03.isNullOrEmpty()) {
                motorPlateSectionTwoTv.show()
                plateSectionTwoTv.hide()
                plateSectionThreeTv.hide()
                plateSectionFourTv.hide()
                divider.hide()
                irTv.hide()
            }
            // The stored values are echoed with spaces removed from the mobile number, e.g. "0912
            // 123 4567" is shown as "09121234567".
            if (wrongCred) {
                rootRl.resetLayout()
                inquiryErrorTv.show()
                wrongCredsTv.show()
                wrongCredsTv.text = "اطلاعات وارد شده:\nکد ملی: ${plateNumber?.nationalID}\nشماره موبایل: ${plateNumber?.mobileNumber?.replace(" ", "")}"
            }
        }
        binding.btnContinue.setOnClickListener {
            // With no stored credentials the event reads "<simple name>_nocred_own_inq_btn";
            // otherwise "wrngcrde" replaces "nocred".
            AnalyticsLogger.logger.logEvent("${getProductSimpleName("AGGREGATED_TRAFFIC_FINES_BY_PLATE")}_${if (wrongCred) "wrngcrde" else "nocred"}_own_inq_btn")
            // The field values are applied twice: once for the check, and again inside the success
            // callback, where they are read from the views at that moment. Only a successful check
            // pops this screen and starts the inquiry.
            InquiryNavigator.checkPlateNumber(
                mainActivity(),
                plateNumber?.let {
                    it.mobileNumber = binding.mobileEt.text.toString()
                    it.nationalID = binding.nationalCodeEt.text.toString()
                    it
                }!!,
                doOnSuccess = {
                    pop()
                    InquiryNavigator.startInquiry(
                        mainActivity(),
                        plateNumber?.let {
                            it.mobileNumber = binding.mobileEt.text.toString()
                            it.nationalID = binding.nationalCodeEt.text.toString()
                            it
                        },
                        if (inquiryType == "TrafficFinesInquiryByPlateNumber") {
                            getEndPointByInquiryType("TrafficFinesInquiryByPlateNumber")
                        } else {
                            getEndPointByInquiryType("MotorTrafficFinesInquiryByPlateNumber")
                        },
                        "TRAFFIC_FINES_BY_PLATE",
                        inquiryType,
                        if (wrongCred) "${getProductSimpleName("AGGREGATED_TRAFFIC_FINES_BY_PLATE")}_wrng_edit_suc" else null
                    )
                }
            )
        }
        // The no-detail inquiry uses `plateNumber` as it stands, without copying in the typed
        // fields.
        binding.btnSum.setOnClickListener {
            AnalyticsLogger.logger.logEvent("${getProductSimpleName("AGGREGATED_TRAFFIC_FINES_BY_PLATE")}_sum_btn")
            YesNoBottomSheet(
                mainActivity(),
                message = "در صورت دسترسی نداشتن به اطلاعات مالک خودرو، می\u200cتوانید از روش استعلام خلافی تجمیعی برای مشاهده مجموع مبلغ خلافی استفاده کنید.",
                positiveText = "استعلام خلافی تجمیعی",
                negativeText = "انصراف",
                onPositiveButtonClicked = {
                    AnalyticsLogger.logger.logEvent("${getProductSimpleName("AGGREGATED_TRAFFIC_FINES_BY_PLATE")}_${if (wrongCred) "wrngcrde" else "nocred"}_sum_accept")
                    InquiryNavigator.startInquiry(
                        mainActivity(),
                        plateNumber,
                        if (inquiryType == "TrafficFinesInquiryByPlateNumber") {
                            "TrafficFinesInquiryByPlateNumberNoDetail"
                        } else {
                            "MotorTrafficFinesInquiryByPlateNumberNoDetail"
                        },
                        "TRAFFIC_FINES_BY_PLATE_NO_DETAIL",
                        inquiryType,
                        "naji_direct_${getProductSimpleName("TRAFFIC_FINES_BY_PLATE_NO_DETAIL")}_owner_detail"
                    )
                }
            ).show()
        }
    }
}
