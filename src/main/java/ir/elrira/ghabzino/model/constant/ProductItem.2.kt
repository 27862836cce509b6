package ir.elrira.ghabzino.model.constant

import bottomsheet.BaseBottomSheet
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.AyanActivity
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.MultiProductBottomSheet
import ir.elrira.ghabzino.ui.fragment.cardToCard.CardToCardFragment
import ir.elrira.ghabzino.ui.fragment.charge_net.ChargeInquiryFragment
import ir.elrira.ghabzino.ui.fragment.charge_net.InternetPackageInquiryFragment
import ir.elrira.ghabzino.ui.fragment.multiTabFragment.ElectricityBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabFragment.FixedLineBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabFragment.GasBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabFragment.MobileBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabFragment.TehranMunicipalityTollFragment
import ir.elrira.ghabzino.ui.fragment.multiTabFragment.WaterBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.PaperBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.TrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.CarAnnualTollFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.CarTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.CarTollFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.FreewayTollsFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.MotorTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.NajiCarIdentificationDocumentsStatusFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.NewJourneyTrafficFinesFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.NoDetailTrafficFinesFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.ParkTollFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.TechnicalInspectionInquiryFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.TrafficFinesByPlateNumberFragment
import ir.elrira.ghabzino.ui.fragment.threeinputProduct.NajaDrivingLicenseNegativePointFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.DepartureTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.NajaDrivingLicenceStatusFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.NajaPlateNumbersFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.ThirdPartyInsuranceInquiryFragment
import ir.elrira.ghabzino.ui.fragment.webView.InsuranceFragment
import navigation.FragmentNavigator

/**
 * This list is empty, so no product key is excluded through it.
 */
val excludedProducts = listOf<String>()

/**
 * Only CARD_TO_CARD and PARK_TOLL get a non-default status. Every other key, including unknown
 * ones, is reported as "Enable".
 */
fun String.getDefaultProductStatus() = when (this) {
    "CARD_TO_CARD" -> "Experimental"
    "PARK_TOLL" -> "Removed"
    else -> "Enable"
}

/**
 * Keys not listed here get an empty title.
 */
fun String.getFirstTabTitle(): String {
    // Shared by the plate and barcode traffic-fine keys so both show the same first-tab title.
    // TRAFFIC_FINES_BY_PLATE_NO_DETAIL has its own title instead.
    val text = "مشاهده خلافی خودرو یا موتور"
    return when (this) {
        "FIXED_LINE" -> "مشاهده قبض تلفن ثابت"
        "MOBILE" -> "مشاهده قبض تلفن همراه"
        "TRAFFIC_FINES_BY_PLATE" -> text
        "TEHRAN_MUNICIPALITY_TOLL" -> "مشاهده عوارض ملک"
        "ELECTRICITY" -> "مشاهده قبض برق"
        "TRAFFIC_FINES_BY_BARCODE" -> text
        "GAS" -> "مشاهده قبض گاز"
        "WATER" -> "مشاهده قبض آب"
        "PARK_TOLL" -> "مشاهده عوارض پارک حاشیه‌ای"
        "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" -> "مشاهده خلافی خودرو"
        else -> ""
    }
}

/**
 * Unmatched keys, including POST, fall back to the app logo. AGGREGATED_TRAFFIC_FINES_BY_PLATE and
 * TRAFFIC_FINES share the same icon.
 */
fun String.getProductIcon() = when (this) {
    "FIXED_LINE" -> R.drawable.ic_fixed_line
    "MOBILE" -> R.drawable.ic_mobile
    "NajaPlateNumbers" -> R.drawable.ic_naja_plate_numbers
    "NajaDrivingLicenceStatus" -> R.drawable.ic_driving_license_status
    "MOTOR_TAX" -> R.drawable.ic_motor_tax
    "AGGREGATED_TRAFFIC_FINES_BY_PLATE" -> R.drawable.ic_traffic_fines
    "TRAFFIC_FINES_BY_PLATE" -> R.drawable.ic_traffic_fines_by_plate
    "TECHNICAL_INSPECTION" -> R.drawable.ic_technical
    "INSURANCE" -> R.drawable.ic_insurance
    "TEHRAN_MUNICIPALITY_TOLL" -> R.drawable.ic_tehran_municipality
    "ELECTRICITY" -> R.drawable.ic_electricity
    "TRAFFIC_FINES_BY_BARCODE" -> R.drawable.ic_traffic_fines_by_barcode
    "DepartureTax" -> R.drawable.ic_departure_tax
    "CARD_TO_CARD" -> R.drawable.ic_card_to_card
    "FREEWAY_TOLL" -> R.drawable.ic_free_way
    "CAR_ANNUAL_TOLL" -> R.drawable.ic_annual_toll
    "TRAFFIC_FINES" -> R.drawable.ic_traffic_fines
    "GAS" -> R.drawable.ic_gas
    "WATER" -> R.drawable.ic_water
    "ThirdPartyInsuranceInquiry" -> R.drawable.ic_third_party_insurance
    "PARK_TOLL" -> R.drawable.ic_park_toll
    "CAR_TOLL" -> R.drawable.ic_traffic_plan
    "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" -> R.drawable.ic_traffic_fines_by_plate_no_detail
    "CAR_TAX" -> R.drawable.ic_car_tax
    "NajaCarIdentificationDocumentsStatus" -> R.drawable.ic_naja_car_identification_documents_status
    "INTERNET" -> R.drawable.ic_internet
    "OTHER_BILLS" -> R.drawable.ic_paper_bill
    "CHARGE" -> R.drawable.ic_charge
    "NajaDrivingLicenceNegativePoint" -> R.drawable.ic_naja_driving_licence_negative_point
    else -> R.drawable.ic_logo
}

/**
 * Operator names are matched exactly. Irancell_TDLTE is a separate entry from Irancell, and
 * unknown operators get the app logo. Keep this list in step with the unselected variant below so
 * selection toggling always has both icons.
 */
fun String.getOperatorSelectedIconBasedOnOperatorName(): Int = when (this) {
    "Rightel" -> R.drawable.ic_rightel_selected
    "Irancell" -> R.drawable.ic_irancell_selected
    "MCI" -> R.drawable.ic_mci_selected
    "Irancell_TDLTE" -> R.drawable.ic_irancell_td_lte_selected
    else -> R.drawable.ic_logo
}

/**
 * Mirrors the selected-icon mapping above key for key, with the same logo fallback.
 */
fun String.getOperatorUnselectedIconBasedOnOperatorName(): Int = when (this) {
    "Rightel" -> R.drawable.ic_rightel_unselected
    "Irancell" -> R.drawable.ic_irancell_unselected
    "MCI" -> R.drawable.ic_mci_unselected
    "Irancell_TDLTE" -> R.drawable.ic_irancell_td_lte_unselected
    else -> R.drawable.ic_logo
}

/**
 * MOBILE, INTERNET and CHARGE share the mobile-number hint. Keys without a single first input get
 * an empty hint.
 */
fun String.getProductFirstInputHint(): String =
    when (this) {
        "FIXED_LINE" -> "شماره تلفن ثابت"
        "MOBILE", "INTERNET", "CHARGE" -> "شماره تلفن همراه"
        "NajaPlateNumbers" -> "کد ملی"
        "GAS" -> "کد اشتراک گاز"
        "TRAFFIC_FINES_BY_PLATE" -> "پلاک وسیله نقلیه"
        "ELECTRICITY" -> "شناسه قبض برق"
        "TRAFFIC_FINES_BY_BARCODE" -> "شماره بارکد مندرج در پشت کارت"
        "WATER" -> "شناسه قبض آب"
        "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" -> "پلاک خودرو"
        "NajaDrivingLicenceNegativePoint" -> "شماره گواهینامه"
        "TEHRAN_MUNICIPALITY_TOLL" -> "کد ملک"
        "NajaCarIdentificationDocumentsStatus" -> "کد ملی مالک"
        else -> ""
    }

/**
 * Keys not listed here, such as TECHNICAL_INSPECTION and INSURANCE, get an empty description.
 */
fun String.getProductInquiryDescription() = when (this) {
    "FIXED_LINE" -> "برای مشاهده قبض تلفن ثابت، شماره تلفن مورد نظر را وارد کنید."
    "MOBILE" -> "برای مشاهده قبض تلفن همراه، شماره تلفن همراه مورد نظر را وارد کنید."
    "NajaPlateNumbers" -> "برای مشاهده پلاک های فعال، کد ملی و تلفن همراه خودروی مورد نظر را وارد کنید."
    "NajaDrivingLicenceStatus" -> "برای پیگیری وضعیت صدور گواهینامه، اطلاعات زیر را وارد کنید."
    "MOTOR_TAX" -> "برای مشاهده مالیات انتقال موتور، موارد زیر را وارد کنید."
    "AGGREGATED_TRAFFIC_FINES_BY_PLATE" -> "برای مشاهده خلافی، پلاک وسیله ‌نقلیه مورد نظر را وارد کنید."
    "TRAFFIC_FINES_BY_PLATE" -> "برای مشاهده خلافی، پلاک وسیله نقلیه را وارد کنید."
    "TEHRAN_MUNICIPALITY_TOLL" -> "برای مشاهده عوارض شهرداری، کد ملک مورد نظر را وارد کنید."
    "ELECTRICITY" -> "برای مشاهده قبض برق، شناسه قبض مورد نظر را وارد کنید."
    "TRAFFIC_FINES_BY_BARCODE" -> "برای مشاهده خلافی، شماره بارکد مندرج در پشت کارت را وارد کنید."
    "DepartureTax" -> "برای پرداخت عوارض خروج از کشور، موارد زیر را وارد کنید."
    "FREEWAY_TOLL" -> "برای مشاهده عوارض آزادراهی، پلاک خودروی مورد نظر را وارد کنید."
    "CAR_ANNUAL_TOLL" -> "برای مشاهده عوارض سالیانه خودرو، اطلاعات زیر را وارد کنید."
    "GAS" -> "برای مشاهده قبض گاز، شناسه قبض مورد نظر را وارد کنید."
    "WATER" -> "برای مشاهده قبض آب، شناسه قبض مورد نظر را وارد کنید."
    "ThirdPartyInsuranceInquiry" -> "برای استعلام بیمه شخص ثالث، موارد زیر را وارد کنید."
    "PARK_TOLL" -> "برای مشاهده بدهی پارک حاشیه‌ای، ‏پلاک خودروی مورد نظر را وارد کنید."
    "CAR_TOLL" -> "برای مشاهده بدهی طرح ترافیک، پلاک خودروی مورد نظر را وارد کنید."
    "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" -> "برای مشاهده خلافی، پلاک وسیله نقلیه را وارد کنید."
    "CAR_TAX" -> "برای مشاهده مالیات انتقال خودرو، موارد زیر را وارد کنید."
    "NajaCarIdentificationDocumentsStatus" -> "برای پیگیری کارت و سند خودرو، اطلاعات زیر را وارد کنید."
    "INTERNET" -> "برای خرید بسته اینترنت، شماره تلفن همراه مورد نظر را وارد کنید. "
    "CHARGE" -> "برای خرید شارژ، شماره تلفن همراه مورد نظر را وارد کنید. "
    "NajaDrivingLicenceNegativePoint" -> "برای مشاهده نمره منفی گواهینامه، اطلاعات زیر را وارد کنید."
    else -> ""
}

/**
 * Besides product keys, this accepts inquiry-type names such as "MtnMobileBillInquiry" or the
 * Tehran renovation and business toll types, so sub-service buttons get their own labels. An
 * unmatched key falls back to the inquiry prefix plus getProductShowName(). Because that function
 * returns an unknown key unchanged, an unknown key "X" produces the prefix followed by "X".
 */
fun String.getProductInquiryButtonText() = when (this) {
    "FIXED_LINE" -> "استعلام قبض تلفن"
    "MOBILE" -> "استعلام قبض تلفن همراه"
    "NajaPlateNumbers" -> "استعلام پلاک‌های فعال"
    "NajaDrivingLicenceStatus" -> "استعلام وضعیت گواهینامه"
    "MOTOR_TAX" -> "استعلام مالیات انتقال موتور"
    "AGGREGATED_TRAFFIC_FINES_BY_PLATE", "TRAFFIC_FINES_BY_PLATE" -> "استعلام خلافی"
    "TECHNICAL_INSPECTION" -> "استعلام معاینه فنی"
    "TEHRAN_MUNICIPALITY_TOLL" -> "استعلام عوارض ملک"
    "TehranMunicipalityRenovationTollBillInquiry",
    "AggregateTehranMunicipalityRenovationTollBillInquiry",
    "TehranMunicipalityRenovationWasteTollBillInquiry" -> "استعلام عوارض ملک مسکونی"
    "TehranMunicipalityBusinessTollBillInquiry",
    "AggregateTehranMunicipalityBusinessTollBillInquiry",
    "TehranMunicipalityBusinessWasteTollBillInquiry" -> "استعلام عوارض ملک تجاری"
    "ELECTRICITY" -> "استعلام قبض برق"
    "TrafficFinesInquiryByPlateNumber" -> "استعلام خلافی خودرو با پلاک"
    "TrafficFinesInquiryByPlateNumberNoDetail" -> "استعلام خلافی خودرو با پلاک بدون جزئیات"
    "TrafficFinesInquiry" -> "استعلام خلافی خودرو با بارکد"
    "MotorTrafficFinesInquiry" -> "استعلام خلافی موتور با بارکد"
    "MotorTrafficFinesInquiryByPlateNumber" -> "استعلام خلافی موتور با پلاک"
    "TRAFFIC_FINES_BY_BARCODE" -> "استعلام خلافی"
    "DepartureTax" -> "پرداخت عوارض"
    "MtnMobileBillInquiry" -> "استعلام قبض ایرانسل"
    "RightelMobileBillInquiry" -> "استعلام قبض رایتل"
    "MCIMobileBillInquiry" -> "استعلام قبض همراه اول"
    "GAS" -> "استعلام قبض گاز"
    "WATER" -> "استعلام قبض آب"
    "FREEWAY_TOLL" -> "استعلام عوارض آزاد‌راه"
    "CAR_ANNUAL_TOLL" -> "استعلام عوارض سالیانه خودرو"
    "ThirdPartyInsuranceInquiry" -> "استعلام بیمه شخص ثالث"
    "PARK_TOLL" -> "استعلام پارک حاشیه‌ای"
    "CAR_TOLL" -> "استعلام طرح ترافیک"
    "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" -> "استعلام خلافی"
    "CAR_TAX" -> "استعلام مالیات انتقال خودرو"
    "NajaCarIdentificationDocumentsStatus" -> "پیگیری کارت و سند خودرو"
    "INTERNET" -> "خرید بسته اینترنت"
    "OTHER_BILLS" -> "استعلام قبض"
    "CHARGE" -> "خرید شارژ"
    "NajaDrivingLicenceNegativePoint" -> "استعلام نمره منفی"
    else -> "استعلام ${getProductShowName()}"
}

/**
 * `arg` is read only by the TRAFFIC_FINES branch; every other key ignores it.
 */
fun String.performActionOnProductClick(parent: AyanActivity<*>, arg: String? = null) {
    // Each branch yields either a fragment or a bottom sheet, so the `when` is typed as `Any` and
    // the `run` block below dispatches on the runtime type. Only TRAFFIC_FINES builds a bottom
    // sheet; it gets the parent activity, a fixed title and `arg`. Every other listed key builds a
    // fragment.
    when (this) {
        "FIXED_LINE" -> FixedLineBillFragment()
        "MOBILE" -> MobileBillFragment()
        "NajaPlateNumbers" -> NajaPlateNumbersFragment()
        "NajaDrivingLicenceStatus" -> NajaDrivingLicenceStatusFragment()
        "MOTOR_TAX" -> MotorTaxInquiryFragment()
        "AGGREGATED_TRAFFIC_FINES_BY_PLATE" -> NewJourneyTrafficFinesFragment()
        "TRAFFIC_FINES_BY_PLATE" -> TrafficFinesByPlateNumberFragment()
        "TECHNICAL_INSPECTION" -> TechnicalInspectionInquiryFragment()
        "INSURANCE" -> InsuranceFragment()
        "TEHRAN_MUNICIPALITY_TOLL" -> TehranMunicipalityTollFragment()
        "ELECTRICITY" -> ElectricityBillFragment()
        "TRAFFIC_FINES_BY_BARCODE" -> TrafficFinesInquiryFragment()
        "DepartureTax" -> DepartureTaxInquiryFragment()
        "CARD_TO_CARD" -> CardToCardFragment()
        "FREEWAY_TOLL" -> FreewayTollsFragment()
        "CAR_ANNUAL_TOLL" -> CarAnnualTollFragment()
        "TRAFFIC_FINES" -> MultiProductBottomSheet(parent, "خلافی", arg)
        "GAS" -> GasBillFragment()
        "WATER" -> WaterBillFragment()
        "ThirdPartyInsuranceInquiry" -> ThirdPartyInsuranceInquiryFragment()
        "PARK_TOLL" -> ParkTollFragment()
        "CAR_TOLL" -> CarTollFragment()
        "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" -> NoDetailTrafficFinesFragment()
        "CAR_TAX" -> CarTaxInquiryFragment()
        "NajaCarIdentificationDocumentsStatus" -> NajiCarIdentificationDocumentsStatusFragment()
        "INTERNET" -> InternetPackageInquiryFragment()
        "CHARGE" -> ChargeInquiryFragment()
        "NajaDrivingLicenceNegativePoint" -> NajaDrivingLicenseNegativePointFragment()
        else -> PaperBillFragment().apply {
            // The else branch catches "OTHER_BILLS" and also every unrecognised key. Setting
            // attachedProduct here makes the paper-bill screen always run as OTHER_BILLS, whatever
            // key was clicked.
            attachedProduct = "OTHER_BILLS"
        }
    }.run {
        // Only these two types are acted on. Any other result falls through with no effect, so a
        // new branch must return an AyanFragment or a BaseBottomSheet for the click to do
        // anything.
        when (this) {
            is AyanFragment<*> -> FragmentNavigator.start(parent, this)
            is BaseBottomSheet -> this.show()
        }
    }
}

/**
 * This overload passes no `arg`, so a TRAFFIC_FINES bottom sheet opened from here gets null.
 * requireActivity() throws if the fragment is not attached, and the cast throws if the host is not
 * an AyanActivity.
 */
fun String.performActionOnProductClick(parent: AyanFragment<*>) =
    performActionOnProductClick(parent.requireActivity() as AyanActivity<*>)
