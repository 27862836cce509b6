package ir.elrira.ghabzino.model.constant

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.base.InjectedInquiryHistoryReceiver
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
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.ParkTollFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.TechnicalInspectionInquiryFragment
import ir.elrira.ghabzino.ui.fragment.threeinputProduct.NajaDrivingLicenseNegativePointFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.DepartureTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.NajaDrivingLicenceStatusFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.NajaPlateNumbersFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.ThirdPartyInsuranceInquiryFragment
import navigation.FragmentNavigator

/**
 * A type listed here is refused on a history click with the "not available" message, before any
 * other check or navigation.
 */
val excludedInquiryTypes = kotlin.collections.listOf<String>(
)

/**
 * Expands an aggregate type into the member types it stands for. For example,
 * "AggregateGasBillInquiry" becomes ["GasBillInquiryByBillID", "GasBillInquiry"]. Any other string
 * comes back as a one-element list of itself, so the result is never empty.
 */
fun String.getAllInquiryTypesForAggregatedProducts() = when (this) {
    "AggregateMobileBillInquiry" -> kotlin.collections.listOf(
        "MCIMobileBillInquiry",
        "MtnMobileBillInquiry",
        "RightelMobileBillInquiry"
    )
    "AggregateAllTrafficFinesInquiryByPlateNumber" -> kotlin.collections.listOf(
        "TrafficFinesInquiryByPlateNumber",
        "TrafficFinesInquiryByPlateNumberNoDetail",
        "MotorTrafficFinesInquiryByPlateNumber",
        "MotorTrafficFinesInquiryByPlateNumberNoDetail"
    )
    "AggregateGasBillInquiry" -> kotlin.collections.listOf(
        "GasBillInquiryByBillID",
        "GasBillInquiry"
    )
    else -> kotlin.collections.listOf(this)
}

/**
 * Maps an inquiry type to the screen that handles it. Several types share one fragment: the three
 * mobile operators share one, and all plate-number traffic types share another. The type string
 * itself is not handed to the fragment here. Any unlisted string, including unknown types, opens
 * PaperBillFragment.
 */
fun String.getDestinationFragmentByInquiryType(): AyanFragment<*> {
    // Each call returns a new instance.
    return when (this) {
        "TrafficFinesInquiry" -> TrafficFinesInquiryFragment()
        "MotorTrafficFinesInquiry" -> TrafficFinesInquiryFragment()
        "MCIMobileBillInquiry" -> MobileBillFragment()
        "RightelMobileBillInquiry" -> MobileBillFragment()
        "MtnMobileBillInquiry" -> MobileBillFragment()
        "CarTaxInquiry" -> CarTaxInquiryFragment()
        "MotorTaxInquiry" -> MotorTaxInquiryFragment()
        "WaterBillInquiry" -> WaterBillFragment()
        "ElectricityBillInquiry" -> ElectricityBillFragment()
        "GasBillInquiry" -> GasBillFragment()
        "GasBillInquiryByBillID" -> GasBillFragment()
        "FixedLineExtendedBillInquiry" -> FixedLineBillFragment()
        "FixedLineBillInquiry" -> FixedLineBillFragment()
        "TechnicalExaminationCertificateInquiry" -> TechnicalInspectionInquiryFragment()
        "TrafficFinesInquiryByPlateNumberNoDetail" -> NewJourneyTrafficFinesFragment()
        "MotorTrafficFinesInquiryByPlateNumberNoDetail" -> NewJourneyTrafficFinesFragment()
        "AggregateAllTrafficFinesInquiryByPlateNumber" -> NewJourneyTrafficFinesFragment()
        "TrafficFinesInquiryByPlateNumber" -> NewJourneyTrafficFinesFragment()
        "MotorTrafficFinesInquiryByPlateNumber" -> NewJourneyTrafficFinesFragment()
        "DepartureTaxInquiry" -> DepartureTaxInquiryFragment()
        "CarTollBillInquiry" -> CarTollFragment()
        "CarAnnualTollBillInquiry" -> CarAnnualTollFragment()
        "TehranMunicipalityDirectTollBillInquiry" -> TehranMunicipalityTollFragment()
        "TehranMunicipalityRenovationTollBillInquiry" -> TehranMunicipalityTollFragment()
        "TehranMunicipalityBusinessTollBillInquiry" -> TehranMunicipalityTollFragment()
        "TehranMunicipalityRenovationWasteTollBillInquiry" -> TehranMunicipalityTollFragment()
        "TehranMunicipalityBusinessWasteTollBillInquiry" -> TehranMunicipalityTollFragment()
        "FreewayTollBillInquiry" -> FreewayTollsFragment()
        "ThirdPartyInsuranceInquiry" -> ThirdPartyInsuranceInquiryFragment()
        "TopUpChargeInquiry" -> ChargeInquiryFragment()
        "TopUpInternetPackageInquiry" -> InternetPackageInquiryFragment()
        "NajiServicePlateNumbersInquiry" -> NajaPlateNumbersFragment()
        "NajiServiceDrivingLicenseStatusInquiry" -> NajaDrivingLicenceStatusFragment()
        "VehicleParkTollBillInquiry" -> ParkTollFragment()
        "NajiServiceDrivingLicenseNegativePointInquiry" -> NajaDrivingLicenseNegativePointFragment()
        "NajiServiceCarIdentificationDocumentsStatusInquiry" -> NajiCarIdentificationDocumentsStatusFragment()
        else -> PaperBillFragment()
    }
}

/**
 * Server endpoint names match the type name, except for "MCIMobileBillInquiry", which maps to
 * "NewMCIMobileBillInquiry". Any unlisted type yields an empty string rather than null.
 */
fun String.getEndPointByInquiryType(): String {
    return when (this) {
        "TrafficFinesInquiry" -> "TrafficFinesInquiry"
        "MotorTrafficFinesInquiry" -> "MotorTrafficFinesInquiry"
        "ElectricityBillInquiry" -> "ElectricityBillInquiry"
        "MtnMobileBillInquiry" -> "MtnMobileBillInquiry"
        "GasBillInquiryByBillID" -> "GasBillInquiryByBillID"
        "GasBillInquiry" -> "GasBillInquiry"
        "TrafficFinesInquiryByPlateNumberNoDetail" -> "TrafficFinesInquiryByPlateNumberNoDetail"
        "MotorTrafficFinesInquiryByPlateNumberNoDetail" -> "MotorTrafficFinesInquiryByPlateNumberNoDetail"
        "TrafficFinesInquiryByPlateNumber" -> "TrafficFinesInquiryByPlateNumber"
        "MotorTrafficFinesInquiryByPlateNumber" -> "MotorTrafficFinesInquiryByPlateNumber"
        "WaterBillInquiry" -> "WaterBillInquiry"
        "FreewayTollBillInquiry" -> "FreewayTollBillInquiry"
        "TehranMunicipalityRenovationTollBillInquiry" -> "TehranMunicipalityRenovationTollBillInquiry"
        "TehranMunicipalityBusinessTollBillInquiry" -> "TehranMunicipalityBusinessTollBillInquiry"
        "TehranMunicipalityRenovationWasteTollBillInquiry" -> "TehranMunicipalityRenovationWasteTollBillInquiry"
        "TehranMunicipalityBusinessWasteTollBillInquiry" -> "TehranMunicipalityBusinessWasteTollBillInquiry"
        "MCIMobileBillInquiry" -> "NewMCIMobileBillInquiry"
        "RightelMobileBillInquiry" -> "RightelMobileBillInquiry"
        "NajiServicePlateNumbersInquiry" -> "NajiServicePlateNumbersInquiry"
        "NajiServiceDrivingLicenseNegativePointInquiry" -> "NajiServiceDrivingLicenseNegativePointInquiry"
        "NajiServiceCarIdentificationDocumentsStatusInquiry" -> "NajiServiceCarIdentificationDocumentsStatusInquiry"
        else -> ""
    }
}

/**
 * Icon for an inquiry type. Unlisted types fall back to ic_paper_bill, which matches the
 * PaperBillFragment fallback for destinations. This map also holds keys that the destination map
 * lacks, such as "TehranMunicipality".
 */
fun String.getInquiryTypeIcon(): Int {
    return when (this) {
        "TrafficFinesInquiry" -> R.drawable.ic_car_no_background
        "MotorTrafficFinesInquiry" -> R.drawable.ic_motor_no_background
        "ElectricityBillInquiry" -> R.drawable.ic_electricity
        "MtnMobileBillInquiry" -> R.drawable.ic_irancell
        "GasBillInquiryByBillID" -> R.drawable.ic_gas
        "GasBillInquiry" -> R.drawable.ic_gas
        "TrafficFinesInquiryByPlateNumberNoDetail" -> R.drawable.ic_traffic_fines_by_plate_no_detail
        "MotorTrafficFinesInquiryByPlateNumberNoDetail" -> R.drawable.ic_motor_no_background
        "AggregateAllTrafficFinesInquiryByPlateNumber" -> R.drawable.ic_traffic_fines_by_plate_no_detail
        "AggregateFinesInquiryByPlateNumber" -> R.drawable.ic_traffic_fines_by_plate
        "TrafficFinesInquiryByPlateNumber" -> R.drawable.ic_car_no_background
        "MotorTrafficFinesInquiryByPlateNumber" -> R.drawable.ic_motor_no_background
        "WaterBillInquiry" -> R.drawable.ic_water
        "FreewayTollBillInquiry" -> R.drawable.ic_free_way
        "TehranMunicipalityDirectTollBillInquiry" -> R.drawable.ic_tehran_municipality
        "TehranMunicipalityRenovationTollBillInquiry" -> R.drawable.ic_tehran_municipality
        "TehranMunicipality" -> R.drawable.ic_tehran_municipality
        "TehranMunicipalityBusinessTollBillInquiry" -> R.drawable.ic_tehran_municipality
        "TehranMunicipalityRenovationWasteTollBillInquiry" -> R.drawable.ic_tehran_municipality
        "TehranMunicipalityBusinessWasteTollBillInquiry" -> R.drawable.ic_tehran_municipality
        "FixedLineBillInquiry" -> R.drawable.ic_fixed_line
        "TopUpChargeInquiry" -> R.drawable.ic_charge
        "MCIMobileBillInquiry" -> R.drawable.ic_mci
        "RightelMobileBillInquiry" -> R.drawable.ic_rightel
        "CarTaxInquiry" -> R.drawable.ic_car_tax
        "CarTollBillInquiry" -> R.drawable.ic_traffic_plan
        "DepartureTaxInquiry" -> R.drawable.ic_departure_tax
        "MotorTaxInquiry" -> R.drawable.ic_motor_tax
        "CarAnnualTollBillInquiry" -> R.drawable.ic_annual_toll
        "TechnicalExaminationCertificateInquiry" -> R.drawable.ic_technical
        "TopUpInternetPackageInquiry" -> R.drawable.ic_internet
        "ThirdPartyInsuranceInquiry" -> R.drawable.ic_third_party_insurance
        "VehicleParkTollBillInquiry" -> R.drawable.ic_park_toll
        "NajiServicePlateNumbersInquiry" -> R.drawable.ic_naja_plate_numbers
        "NajiServiceDrivingLicenseNegativePointInquiry" -> R.drawable.ic_naja_driving_licence_negative_point
        "NajiServiceDrivingLicenseStatusInquiry" -> R.drawable.ic_driving_license_status
        "NajiServiceCarIdentificationDocumentsStatusInquiry" -> R.drawable.ic_naja_car_identification_documents_status
        else -> R.drawable.ic_paper_bill
    }
}

fun String.getInquiryTypeShowName(): String {
    return when (this) {
        "TrafficFinesInquiry" -> "خلافی خودرو با بارکد"
        "MotorTrafficFinesInquiry" -> "خلافی موتور با بارکد"
        "ElectricityBillInquiry" -> "قبض برق"
        "MtnMobileBillInquiry" -> "قبض ایرانسل"
        "GasBillInquiryByBillID" -> "قبض گاز"
        "GasBillInquiry" -> "قبض گاز"
        "TrafficFinesInquiryByPlateNumberNoDetail" -> "خلافی تجمیعی خودرو"
        "MotorTrafficFinesInquiryByPlateNumberNoDetail" -> "خلافی تجمیعی موتور"
        "AggregateAllTrafficFinesInquiryByPlateNumber" -> "خلافی"
        "TrafficFinesInquiryByPlateNumber" -> "خلافی خودرو"
        "MotorTrafficFinesInquiryByPlateNumber" -> "خلافی موتور"
        "WaterBillInquiry" -> "قبض آب"
        "FreewayTollBillInquiry" -> "عوارض آزادراه"
        "TehranMunicipality" -> "عوارض شهرداری"
        "TehranMunicipalityRenovationTollBillInquiry" -> "عوارض نوسازی"
        "TehranMunicipalityBusinessTollBillInquiry" -> "عوارض کسبی"
        "TehranMunicipalityRenovationWasteTollBillInquiry" -> "عوارض پسماند نوسازی"
        "TehranMunicipalityBusinessWasteTollBillInquiry" -> "عوارض پسماند کسبی"
        "FixedLineBillInquiry" -> "قبض تلفن ثابت"
        "TopUpChargeInquiry" -> "شارژ"
        "MCIMobileBillInquiry" -> "قبض همراه اول"
        "RightelMobileBillInquiry" -> "قبض رایتل"
        "CarTaxInquiry" -> "مالیات انتقال خودرو"
        "CarTollBillInquiry" -> "طرح ترافیک"
        "DepartureTaxInquiry" -> "عوارض خروج از کشور"
        "MotorTaxInquiry" -> "مالیات انتقال موتور"
        "CarAnnualTollBillInquiry" -> "عوارض سالیانه"
        "TechnicalExaminationCertificateInquiry" -> "معاینه فنی خودرو"
        "TopUpInternetPackageInquiry" -> "بسته اینترنت"
        "ThirdPartyInsuranceInquiry" -> "استعلام بیمه شخص ثالث"
        "VehicleParkTollBillInquiry" -> "پارک حاشیه\u200cای"
        "NajiServicePlateNumbersInquiry" -> "شماره پلاک\u200cهای فعال"
        "NajiServiceDrivingLicenseNegativePointInquiry" -> "نمره منفی"
        "NajiServiceDrivingLicenseStatusInquiry" -> "وضعیت گواهینامه"
        "NajiServiceCarIdentificationDocumentsStatusInquiry" -> "وضعیت کارت و سند خودرو"
        else -> ""
    }
}

/**
 * Only the three mobile-bill types have a product code, all "MOBILE". Every other type returns
 * null.
 */
fun String.getProductByInquiryType(): String? {
    return when (this) {
        "MCIMobileBillInquiry" -> "MOBILE"
        "RightelMobileBillInquiry" -> "MOBILE"
        "MtnMobileBillInquiry" -> "MOBILE"
        else -> null
    }
}

/**
 * The destination and the traffic-fines gate are both chosen from the receiver string. The
 * exclusion check and the message text use injectedInquiry.type instead, so the two values are
 * expected to name the same inquiry.
 */
fun String.performActionOnInquiryHistoryClick(parent: MainActivity, injectedInquiry: InquiryHistory) {
    // All three outcomes run inside this callback, after the cached basic info is available,
    // because the traffic-fines switch is read from that result.
    parent.cache.rahvarBasicInfo.getApiResult {
        // Order matters here. An excluded type gets the message even if traffic fines are enabled,
        // and the switch is only consulted for types that are not excluded.
        when {
            excludedInquiryTypes.contains(injectedInquiry.type) -> {
                // The same text is shown for excluded types and for disabled traffic fines. The
                // name is built from injectedInquiry.type.
                parent.showMessage("در حال حاضر امکان استعلام ${injectedInquiry.type.getInquiryTypeShowName()} وجود ندارد.")
            }
            // Only these three receiver values are gated by the traffic-fines switch. The
            // plate-number traffic types are not listed, so they still navigate when the switch is
            // off.
            !it.enableTrafficFinesInquiry && (this == "TrafficFinesInquiry" || this == "AggregateFinesInquiry" || this == "MotorTrafficFinesInquiry") -> {
                parent.showMessage("در حال حاضر امکان استعلام ${injectedInquiry.type.getInquiryTypeShowName()} وجود ندارد.")
            }
            else -> {
                // A new fragment instance is built on every click, so one injected history item
                // never carries over to a later click.
                val destinationFragment = getDestinationFragmentByInquiryType()
                // Fragments that can prefill their inputs receive the clicked history item
                (destinationFragment as? InjectedInquiryHistoryReceiver)?.injectedInquiryHistory = injectedInquiry
                // The history item is set before start, so the fragment already holds it when it
                // is shown.
                FragmentNavigator.start(parent, destinationFragment)
            }
        }
    }
}
