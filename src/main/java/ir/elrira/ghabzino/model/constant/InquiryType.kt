/*
 * Defines the string keys for each kind of inquiry and maps a key to a server endpoint name, an
 * icon resource, a display label, a product key or, for some aggregate keys, the concrete keys it
 * stands for. The InquiryType constants hold the key values. The extension functions below match
 * on the same raw strings rather than on the constants, so a value changed in one place must be
 * changed in the other too. The lookups chain together: an aggregate key can first be expanded
 * with getAllInquiryTypesForAggregatedProducts, and each concrete key it yields is then resolved
 * with getEndPointByInquiryType, getInquiryTypeIcon and getInquiryTypeShowName. Every lookup has
 * an else branch, so an unknown key gets a fixed default instead of an exception.
 */
package ir.elrira.ghabzino.model.constant

import ir.elrira.ghabzino.R

/**
 * Each constant is the wire-level key of one inquiry kind. Names and values differ in places:
 * Irancell holds "MtnMobileBillInquiry" and GasBillInquiryByParticipateCode holds
 * "GasBillInquiry". Match on the value, not on the constant name.
 */
object InquiryType {

    /**
     * Two gas keys sit side by side. AggregateGasBillInquiry expands to both of them, and below
     * they share the same icon and label.
     */
    const val GasBillInquiryByParticipateCode = "GasBillInquiry"
    const val GasBillInquiryByBillId = "GasBillInquiryByBillID"
    const val Electricity = "ElectricityBillInquiry"
    const val Water = "WaterBillInquiry"
    const val Phone = "FixedLineBillInquiry"
    const val PhoneExtended = "FixedLineExtendedBillInquiry"
    const val Mci = "MCIMobileBillInquiry"
    const val Irancell = "MtnMobileBillInquiry"
    const val TopUpChargeInquiry = "TopUpChargeInquiry"
    const val TopUpInternetPackageInquiry = "TopUpInternetPackageInquiry"
    const val TrafficFinesInquiry = "TrafficFinesInquiry"
    const val TrafficFinesInquiryByPlateNumberNoDetail = "TrafficFinesInquiryByPlateNumberNoDetail"
    const val TrafficFinesInquiryByPlateNumber = "TrafficFinesInquiryByPlateNumber"
    /**
     * Only AggregateMobileBillInquiry, AggregateAllTrafficFinesInquiryByPlateNumber and
     * AggregateGasBillInquiry are split into member keys. The other Aggregate… keys in this object
     * pass through getAllInquiryTypesForAggregatedProducts as one-element lists of themselves.
     */
    const val AggregateFinesInquiry = "AggregateFinesInquiry"
    const val AggregateFinesInquiryByPlateNumberNoDetail =
        "AggregateFinesInquiryByPlateNumberNoDetail"
    const val AggregateFinesInquiryByPlateNumber = "AggregateFinesInquiryByPlateNumber"
    const val MotorTrafficFinesInquiry = "MotorTrafficFinesInquiry"
    const val MotorTrafficFinesInquiryByPlateNumber = "MotorTrafficFinesInquiryByPlateNumber"
    const val MotorTrafficFinesInquiryByPlateNumberNoDetail =
        "MotorTrafficFinesInquiryByPlateNumberNoDetail"
    /**
     * Expands to four keys: car and motor fines by plate, each with and without detail.
     */
    const val AggregateAllTrafficFinesInquiryByPlateNumber =
        "AggregateAllTrafficFinesInquiryByPlateNumber"
    const val AggregateGasBillInquiry = "AggregateGasBillInquiry"
    const val AggregateMobileBillInquiry = "AggregateMobileBillInquiry"
    const val Rightel = "RightelMobileBillInquiry"
    const val CarTaxInquiry = "CarTaxInquiry"
    const val MotorTaxInquiry = "MotorTaxInquiry"
    /**
     * Has an icon and a label below but no endpoint entry, so getEndPointByInquiryType returns an
     * empty string for it.
     */
    const val TehranMunicipality = "TehranMunicipality"
    const val TehranMunicipalityDirectTollBillInquiry = "TehranMunicipalityDirectTollBillInquiry"
    const val TehranMunicipalityBusinessWasteTollBillInquiry =
        "TehranMunicipalityBusinessWasteTollBillInquiry"
    const val TehranMunicipalityRenovationWasteTollBillInquiry =
        "TehranMunicipalityRenovationWasteTollBillInquiry"
    const val TehranMunicipalityBusinessTollBillInquiry =
        "TehranMunicipalityBusinessTollBillInquiry"
    const val TehranMunicipalityRenovationTollBillInquiry =
        "TehranMunicipalityRenovationTollBillInquiry"
    /**
     * This key and AggregateTehranMunicipalityBusinessTollBillInquiry appear in
     * getProductInquiryButtonText in ProductItem.kt. There each is grouped with its direct and
     * waste counterparts under one button label.
     */
    const val AggregateTehranMunicipalityRenovationTollBillInquiry =
        "AggregateTehranMunicipalityRenovationTollBillInquiry"
    const val AggregateTehranMunicipalityBusinessTollBillInquiry =
        "AggregateTehranMunicipalityBusinessTollBillInquiry"
    const val FreewayTollBillInquiry = "FreewayTollBillInquiry"
    const val CarTollBillInquiry = "CarTollBillInquiry"
    const val CarAnnualTollBillInquiry = "CarAnnualTollBillInquiry"
    const val VehicleParkTollBillInquiry = "VehicleParkTollBillInquiry"
    const val TechnicalExaminationCertificateInquiry = "TechnicalExaminationCertificateInquiry"
    const val DepartureTaxInquiry = "DepartureTaxInquiry"
    const val ThirdPartyInsuranceInquiry = "ThirdPartyInsuranceInquiry"
    /**
     * The Naji… keys are the targets that getProductInquiryType maps the Naja… product keys onto.
     */
    const val NajiServicePlateNumbersInquiry = "NajiServicePlateNumbersInquiry"
    const val NajiServiceDrivingLicenseStatusInquiry = "NajiServiceDrivingLicenseStatusInquiry"
    const val NajiServiceDrivingLicenseNegativePointInquiry =
        "NajiServiceDrivingLicenseNegativePointInquiry"
    const val NajiServiceCarIdentificationDocumentsStatusInquiry =
        "NajiServiceCarIdentificationDocumentsStatusInquiry"

}

/**
 * The explicit <String> is required because an empty listOf call has no elements from which to
 * infer the type. With no entries, any membership check against this list is false.
 */
val excludedInquiryTypes = kotlin.collections.listOf<String>(
)

/**
 * Turns a key into the list of concrete keys to query. Each branch keeps a fixed order, and
 * anything not listed comes back alone. For example, "AggregateMobileBillInquiry" gives the MCI,
 * Mtn and Rightel keys in that order, while "WaterBillInquiry" gives ["WaterBillInquiry"].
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
 * Returns the endpoint name for a concrete key. Every listed key maps to itself except
 * MCIMobileBillInquiry, which maps to "NewMCIMobileBillInquiry". Unlisted keys, including every
 * aggregate key, give "". So "AggregateGasBillInquiry" passed in directly yields "", but its two
 * expanded gas keys each yield their own endpoint.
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
 * A Kotlin extension compiles to a static method that takes the receiver as its first parameter.
 * This wrapper would otherwise have the same JVM signature as the extension above, so the distinct
 * JvmName keeps the two from clashing for Java callers.
 */
@JvmName("endPointByInquiryTypeOf")
fun getEndPointByInquiryType(inquiryType: String) = inquiryType.getEndPointByInquiryType()

/**
 * Returns a drawable resource id. Several keys share one drawable: every Tehran municipality key
 * uses ic_tehran_municipality, and both gas keys use ic_gas. Keys with no entry, such as
 * AggregateMobileBillInquiry, fall back to ic_paper_bill.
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
 * Only the three per-operator mobile bill keys map back to "MOBILE", the same value as
 * ProductItem.MOBILE. This closes the loop MOBILE → AggregateMobileBillInquiry → three operator
 * keys → MOBILE. Any other key, including AggregateMobileBillInquiry itself, yields null.
 */
fun String.getProductByInquiryType(): String? {
    return when (this) {
        "MCIMobileBillInquiry" -> "MOBILE"
        "RightelMobileBillInquiry" -> "MOBILE"
        "MtnMobileBillInquiry" -> "MOBILE"
        else -> null
    }
}
