/*
 * Turns an inquiry-type string, usually one of the InquiryType values, into the fragment that runs
 * that inquiry and into the label shown for it. Each function is a String extension built on a
 * single when with exact, case-sensitive equality. The two mappings are independent, so a type can
 * have a fragment branch but no label branch, or the reverse. The JvmName annotation keeps the
 * Java facade class named InquiryTypeKt instead of the default InquiryTypeKtKt taken from the file
 * name, so Java code calls InquiryTypeKt.getDestinationFragmentByInquiryType(type).
 */
@file:JvmName("InquiryTypeKt")

package ir.elrira.ghabzino.model.applogic.inquiry

import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.FixedLineBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.GasBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.MobileBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.PaperBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.TehranMunicipalityTollInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.WaterBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpChargeInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpInternetInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTollInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.FreewayTollInquirySummaryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.MotorTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.MotorTrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaCarIdentificationDocumentsStatusStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaDrivingLicenceNegativePointStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaDrivingLicenceStatusInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaPlateNumbersInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TechnicalInspectionInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.ThirdPartyInsuranceInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.VehicleAuthenticityInquiryFragment

/**
 * Returns a newly constructed fragment on each call, so two calls never share an instance. Several
 * types collapse onto one fragment class, and the type string itself is not passed to the fragment
 * here. Any unmatched value, such as a mis-cased gasbillinquiry, opens PaperBillInquiryFragment
 * through else rather than failing.
 */
fun String.getDestinationFragmentByInquiryType(): BaseFragment<*> {
    return when (this) {

        InquiryType.Mci -> MobileBillInquiryFragment()
        InquiryType.Irancell -> MobileBillInquiryFragment()
        InquiryType.Rightel -> MobileBillInquiryFragment()

        InquiryType.FixedLineBillInquiry -> FixedLineBillInquiryFragment()
        InquiryType.PhoneExtended -> FixedLineBillInquiryFragment()

        InquiryType.PaperBill -> PaperBillInquiryFragment()

        InquiryType.Water -> WaterBillInquiryFragment()

        InquiryType.Electricity -> ElectricityBillInquiryFragment()

        // Both gas values, GasBillInquiry and GasBillInquiryByBillID, share
        // GasBillInquiryFragment.
        InquiryType.GasBillInquiryByParticipateCode -> GasBillInquiryFragment()
        InquiryType.GasBillInquiryByBillId -> GasBillInquiryFragment()

        InquiryType.CarAnnualTollBillInquiry -> CarAnnualTollInquiryStepOneFragment()

        InquiryType.FreewayTollBillInquiry -> FreewayTollInquirySummaryFragment()

        // Only the Direct municipality toll type opens this fragment. The Business, Renovation and
        // waste toll types and TehranMunicipality itself reach else and open
        // PaperBillInquiryFragment.
        InquiryType.TehranMunicipalityDirectTollBillInquiry -> TehranMunicipalityTollInquiryFragment()

        // All three motor fine types, with or without plate number or detail, share one fragment.
        InquiryType.MotorTrafficFinesInquiry -> MotorTrafficFinesInquiryFragment()
        InquiryType.MotorTrafficFinesInquiryByPlateNumberNoDetail -> MotorTrafficFinesInquiryFragment()
        InquiryType.MotorTrafficFinesInquiryByPlateNumber -> MotorTrafficFinesInquiryFragment()

        InquiryType.TrafficFinesInquiry -> CarTrafficFinesInquiryFragment()
        InquiryType.TrafficFinesInquiryByPlateNumber -> CarTrafficFinesInquiryFragment()
        InquiryType.TrafficFinesInquiryByPlateNumberNoDetail -> CarTrafficFinesInquiryFragment()
        // CarTollBillInquiry sits among the car fine types but opens its own
        // CarTollInquiryFragment.
        InquiryType.CarTollBillInquiry -> CarTollInquiryFragment()
        // This is the only aggregate type with a branch, and it reuses the car fines fragment.
        InquiryType.AggregateAllTrafficFinesInquiryByPlateNumber -> CarTrafficFinesInquiryFragment()

        InquiryType.TopUpInternetPackageInquiry -> TopUpInternetInquiryFragment()

        InquiryType.TopUpChargeInquiry -> TopUpChargeInquiryFragment()

        InquiryType.CarTaxInquiry -> CarTaxInquiryFragment()

        InquiryType.MotorTaxInquiry -> MotorTaxInquiryFragment()

        InquiryType.NajiServiceDrivingLicenseStatusInquiry -> NajaDrivingLicenceStatusInquiryFragment()

        InquiryType.NajiServiceDrivingLicenseNegativePointInquiry -> NajaDrivingLicenceNegativePointStepOneFragment()

        InquiryType.NajiServiceCarIdentificationDocumentsStatusInquiry -> NajaCarIdentificationDocumentsStatusStepOneFragment()

        InquiryType.NajiServicePlateNumbersInquiry -> NajaPlateNumbersInquiryFragment()

        InquiryType.NajiServiceVehicleAuthenticityInquiry -> VehicleAuthenticityInquiryFragment()

        InquiryType.ThirdPartyInsuranceInquiry -> ThirdPartyInsuranceInquiryFragment()

        InquiryType.TechnicalExaminationCertificateInquiry -> TechnicalInspectionInquiryFragment()
        else -> PaperBillInquiryFragment()
    }
}

/**
 * Returns the user-facing label for a type, or an empty string when no branch matches. An empty
 * result cannot tell an unknown type apart from PaperBillInquiry, whose branch also yields an
 * empty label. Coverage differs from the fragment mapping: TehranMunicipality,
 * VehicleParkTollBillInquiry, DepartureTaxInquiry and the Business, Renovation and waste toll
 * types have labels here but open PaperBillInquiryFragment. FixedLineExtendedBillInquiry and
 * TehranMunicipalityDirectTollBillInquiry open their own fragments but get an empty label.
 */
fun String.getInquiryTypeShowName(): String {
    return when (this) {

        InquiryType.Mci -> "قبض همراه اول"
        InquiryType.Irancell -> "قبض ایرانسل"
        InquiryType.Rightel -> "قبض رایتل"


        // The explicit empty label gives the same result as the else branch.
        InquiryType.PaperBill -> ""

        InquiryType.Water -> "قبض آب"

        InquiryType.Electricity -> "قبض برق"

        // Two values share one comma-separated condition, so either yields the same label.
        InquiryType.GasBillInquiryByParticipateCode, InquiryType.GasBillInquiryByBillId -> "قبض گاز"

        InquiryType.CarAnnualTollBillInquiry -> "عوارض سالیانه"

        InquiryType.FreewayTollBillInquiry -> "عوارض آزادراه"

        InquiryType.TehranMunicipality -> "عوارض شهرداری"

        // Types that share CarTrafficFinesInquiryFragment still read differently here. The
        // NoDetail variant, the by-plate variant and the barcode-based TrafficFinesInquiry each
        // have their own label.
        InquiryType.TrafficFinesInquiryByPlateNumberNoDetail -> "خلافی تجمیعی خودرو"
        InquiryType.TrafficFinesInquiryByPlateNumber -> "خلافی خودرو"
        InquiryType.TrafficFinesInquiry -> "خلافی خودرو با بارکد"
        InquiryType.CarTollBillInquiry -> "طرح ترافیک"

        InquiryType.MotorTrafficFinesInquiry -> "خلافی موتور با بارکد"

        // The trailing comma after the single condition is allowed in a when condition list and
        // leaves this a one-value branch.
        InquiryType.AggregateAllTrafficFinesInquiryByPlateNumber,
        -> "خلافی"

        InquiryType.MotorTrafficFinesInquiryByPlateNumberNoDetail -> "خلافی تجمیعی موتور"
        InquiryType.MotorTrafficFinesInquiryByPlateNumber -> "خلافی موتور"

        InquiryType.TopUpInternetPackageInquiry -> "بسته اینترنت"

        InquiryType.TopUpChargeInquiry -> "شارژ"


        InquiryType.CarTaxInquiry -> "مالیات انتقال خودرو"

        InquiryType.MotorTaxInquiry -> "مالیات انتقال موتور"

        InquiryType.NajiServiceDrivingLicenseStatusInquiry -> "وضعیت گواهینامه"

        InquiryType.NajiServiceDrivingLicenseNegativePointInquiry -> "نمره منفی"

        InquiryType.NajiServiceCarIdentificationDocumentsStatusInquiry -> "وضعیت کارت و سند خودرو"

        InquiryType.NajiServiceVehicleAuthenticityInquiry -> "استعلام اصالت خودرو"

        InquiryType.ThirdPartyInsuranceInquiry -> "استعلام بیمه شخص ثالث"

        InquiryType.NajiServicePlateNumbersInquiry -> "شماره پلاک‌های فعال"

        InquiryType.TechnicalExaminationCertificateInquiry -> "معاینه فنی خودرو"

        InquiryType.VehicleParkTollBillInquiry -> "پارک حاشیه‌ای"

        InquiryType.DepartureTaxInquiry -> "عوارض خروج از کشور"

        InquiryType.TehranMunicipalityBusinessTollBillInquiry -> "عوارض کسبی"

        InquiryType.TehranMunicipalityBusinessWasteTollBillInquiry -> "عوارض پسماند کسبی"

        InquiryType.TehranMunicipalityRenovationWasteTollBillInquiry -> "عوارض پسماند نوسازی"

        InquiryType.TehranMunicipalityRenovationTollBillInquiry -> "عوارض نوسازی"

        InquiryType.FixedLineBillInquiry -> "قبض تلفن ثابت"

        else -> ""
    }
}
