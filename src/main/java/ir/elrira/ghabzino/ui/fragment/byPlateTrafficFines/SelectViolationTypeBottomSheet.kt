/*
 * Shows a bottom sheet for a plate number where the user picks a detailed or a summary
 * traffic-fine inquiry. setupViews fills the plate text views and picks texts by whether the plate
 * has both a mobile number and a national ID. It collapses the layout to a motorcycle plate when
 * the third section is empty. Each button dismisses the sheet and logs a click. It then either
 * hands off to InquiryTracker or opens CarOwnerDetailsFragment, with car or motorcycle target
 * names chosen by isCarPlate.
 */
package ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines

import android.view.LayoutInflater
import bottomsheet.BaseBottomSheet
import helper.TextFormatter
import inquiry.InquiryTracker
import ir.elrira.ghabzino.databinding.FragmentSelectViolationTypeBinding
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show
import unnamed.AnalyticsLogger

/**
 * The activity is used for navigation and inquiry calls, and the plate's sections and contact
 * fields drive every branch below.
 */
class SelectViolationTypeBottomSheet(
    private val mainActivity: MainActivity,
    private val plateNumber: CarPlateNumber
) : BaseBottomSheet<FragmentSelectViolationTypeBinding>(mainActivity) {


    /**
     * BaseBottomSheet inflates the view through this reference to the generated binding's inflate
     * function.
     */
    override val bindingInflater: (LayoutInflater) -> FragmentSelectViolationTypeBinding
        get() = FragmentSelectViolationTypeBinding::inflate

    override fun setupViews() {
        super.setupViews()

        binding.plateSectionOneTv.text = plateNumber.plateNumberSection01
        binding.plateSectionTwoTv.text = plateNumber.plateNumberSection02
        // The motorcycle view also gets section two, so it already has its text if the motorcycle
        // layout is shown below.
        binding.motorPlateSectionTwoTv.text = plateNumber.plateNumberSection02
        binding.plateSectionThreeTv.text = plateNumber.plateNumberSection03
        binding.plateSectionFourTv.text = plateNumber.plateNumberSection04

        if (hasContactInfo()) {
            binding.descriptionTv.text =
                "برای مشاهده جزئیات و پرداخت موردی جرائم وسیله نقلیه خود می‌توانید از روش استعلام خلافی با جزئیات استفاده کنید."
            binding.noteTv.text =
                "برای پرداخت مجموع مبلغ جرائم وسیله نقلیه خود تنها با یک رمز پویا می‌توانید از روش استعلام خلافی تجمیعی استفاده کنید."
        } else {
            binding.descriptionTv.text =
                "در صورت دسترسی به اطلاعات مالک، می‌توانید جزئیات جرائم وسیله نقلیه مورد نظر خود را مشاهده کنید."
            binding.noteTv.text =
                "در صورت دسترسی نداشتن به اطلاعات مالک، می‌توانید مجموع مبلغ جرائم خودروی خود را مشاهده کنید."
        }

        // For a motorcycle plate, only section one and the motorcycle copy of section two stay
        // visible.
        if (!isCarPlate()) {
            binding.motorPlateSectionTwoTv.show()
            binding.plateSectionTwoTv.hide()
            binding.plateSectionThreeTv.hide()
            binding.plateSectionFourTv.hide()
            binding.divider.hide()
            binding.irTv.hide()
            binding.plateNoticeTv.text = "شما در حال استعلام خلافی موتور با پلاک زیر هستید:"
        }

        // This name is built once per setup. With a product name P, a car plate that has both
        // contact fields gives "P_car_cred", and each button adds its own suffix.
        val baseEventName = "${getProductSimpleName("AGGREGATED_TRAFFIC_FINES_BY_PLATE")}_${if (isCarPlate()) "car" else "motor"}_${if (hasContactInfo()) "cred" else "nocred"}"
        binding.detailButton.setOnClickListener {
            dismiss()
            val targetFragment =
                if (isCarPlate()) "TrafficFinesInquiryByPlateNumber" else "MotorTrafficFinesInquiryByPlateNumber"
            AnalyticsLogger.instance.logClick("${baseEventName}_select_detail")
            // An inquiry runs first only when both mobile number and national ID are empty. If
            // either one is set, the code goes straight to the owner-details screen.
            if (TextFormatter.isNullOrEmptyText(plateNumber.mobileNumber) && TextFormatter.isNullOrEmptyText(plateNumber.nationalID)) {
                InquiryTracker.inquire(
                    mainActivity,
                    plateNumber
                ) {
                    // This is checked again when the inquiry callback runs. With both fields
                    // present it logs the detailed inquiry, otherwise it asks for owner details.
                    if (hasContactInfo())
                        InquiryTracker.logInquiry(
                            mainActivity,
                            getPlateNumber(),
                            if (isCarPlate()) "TrafficFinesInquiryByPlateNumber" else "MotorTrafficFinesInquiryByPlateNumber",
                            "TRAFFIC_FINES_BY_PLATE",
                            targetFragment,
                            "naji_direct_${getProductSimpleName("TRAFFIC_FINES_BY_PLATE")}_vbottom_sheet"
                        )
                    else
                        mainActivity.start(CarOwnerDetailsFragment().apply {
                            // Inside apply, a bare plateNumber is the fragment's own property, so
                            // the sheet's getter supplies the plate.
                            plateNumber = getPlateNumber()
                            inquiryType = targetFragment
                        })
                }
            } else
                mainActivity.start(CarOwnerDetailsFragment().apply {
                    // The label qualifies the sheet's plate, because the bare name inside apply is
                    // the fragment's property.
                    plateNumber = this@SelectViolationTypeBottomSheet.plateNumber
                    inquiryType = targetFragment
                })
        }

        binding.summaryButton.setOnClickListener{
            dismiss()
            val targetFragment =
                if (isCarPlate()) "TrafficFinesInquiryByPlateNumberNoDetail" else "MotorTrafficFinesInquiryByPlateNumberNoDetail"

            AnalyticsLogger.instance.logClick("${baseEventName}_summary")
            // The summary path logs the no-detail inquiry directly, with no contact-field checks.
            InquiryTracker.logInquiry(
                mainActivity,
                plateNumber,
                if (isCarPlate()) "TrafficFinesInquiryByPlateNumberNoDetail" else "MotorTrafficFinesInquiryByPlateNumberNoDetail",
                "TRAFFIC_FINES_BY_PLATE_NO_DETAIL",
                targetFragment,
                "naji_direct_${getProductSimpleName("TRAFFIC_FINES_BY_PLATE_NO_DETAIL")}_vbottom_sheet"
            )
        }
    }

    /**
     * This is true only when both fields are non-null and non-empty. If either one is missing, it
     * is false.
     */
    fun hasContactInfo() =
        !plateNumber.mobileNumber.isNullOrEmpty() && !plateNumber.nationalID.isNullOrEmpty()

    fun getPlateNumber() = plateNumber

    /**
     * A null or empty third section marks a motorcycle plate, and any text there counts as a car.
     */
    fun isCarPlate() = !plateNumber.plateNumberSection03.isNullOrEmpty()
}
