/*
 * Defines the product keys and maps each to its inquiry type, short code, labels, input hint, icon
 * and default status. getProductInquiryType bridges into InquiryType.kt. For example, GAS becomes
 * AggregateGasBillInquiry, which getAllInquiryTypesForAggregatedProducts then splits into the two
 * gas inquiry keys. Several lookups also have a top-level twin that takes the key as a parameter,
 * each with its own JvmName so it does not collide with the same-named extension on the JVM.
 * Defaults differ from lookup to lookup: an empty string for inquiry type, tab title, hint and
 * description; the key itself for the show name; "noprod" for the simple name; ic_logo for icons;
 * and "Enable" for status.
 */
package ir.elrira.ghabzino.model.constant

import ir.elrira.ghabzino.R

/**
 * These values are the raw keys that the when expressions below match. Most are upper snake case,
 * but DepartureTax, ThirdPartyInsuranceInquiry and the Naja… entries are mixed case, and matching
 * is exact and case-sensitive.
 */
object ProductItem {
    const val GAS = "GAS"
    const val ELECTRICITY = "ELECTRICITY"
    const val WATER = "WATER"
    const val TRAFFIC_FINES_BY_BARCODE = "TRAFFIC_FINES_BY_BARCODE"
    const val TRAFFIC_FINES_BY_PLATE = "TRAFFIC_FINES_BY_PLATE"
    const val TRAFFIC_FINES_BY_PLATE_NO_DETAIL = "TRAFFIC_FINES_BY_PLATE_NO_DETAIL"
    const val AGGREGATED_TRAFFIC_FINES_BY_PLATE = "AGGREGATED_TRAFFIC_FINES_BY_PLATE"
    const val TRAFFIC_FINES = "TRAFFIC_FINES"
    const val FIXED_LINE = "FIXED_LINE"
    const val MOBILE = "MOBILE"
    const val POST = "POST"
    const val INTERNET = "INTERNET"
    const val CHARGE = "CHARGE"
    const val CARD_TO_CARD = "CARD_TO_CARD"
    const val MOTOR_TAX = "MOTOR_TAX"
    const val CAR_TAX = "CAR_TAX"
    const val INSURANCE = "INSURANCE"
    const val TECHNICAL_INSPECTION = "TECHNICAL_INSPECTION"
    const val OTHER_BILLS = "OTHER_BILLS"
    const val TEHRAN_MUNICIPALITY_TOLL = "TEHRAN_MUNICIPALITY_TOLL"
    const val FREEWAY_TOLL = "FREEWAY_TOLL"
    const val CAR_TOLL = "CAR_TOLL"
    const val CAR_ANNUAL_TOLL = "CAR_ANNUAL_TOLL"
    const val PARK_TOLL = "PARK_TOLL"
    const val DepartureTax = "DepartureTax"
    /**
     * Same string as InquiryType.ThirdPartyInsuranceInquiry, so this value is both a product key
     * and an inquiry type. getProductInquiryType maps it to itself.
     */
    const val ThirdPartyInsuranceInquiry = "ThirdPartyInsuranceInquiry"
    const val NajaPlateNumbers = "NajaPlateNumbers"
    const val NajaDrivingLicenceStatus = "NajaDrivingLicenceStatus"
    const val NajaDrivingLicenceNegativePoint = "NajaDrivingLicenceNegativePoint"
    const val NajaCarIdentificationDocumentsStatus = "NajaCarIdentificationDocumentsStatus"
}

/**
 * TRAFFIC_FINES_BY_PLATE and AGGREGATED_TRAFFIC_FINES_BY_PLATE both map to the same aggregate key.
 * MOBILE and GAS map to aggregate keys that are expanded before their endpoints are resolved.
 * Products with no entry, such as INSURANCE, CARD_TO_CARD, POST, TRAFFIC_FINES and OTHER_BILLS,
 * return an empty string.
 */
fun String.getProductInquiryType() = when (this) {
    "FIXED_LINE" -> "FixedLineBillInquiry"
    "MOBILE" -> "AggregateMobileBillInquiry"
    "NajaPlateNumbers" -> "NajiServicePlateNumbersInquiry"
    "NajaDrivingLicenceStatus" -> "NajiServiceDrivingLicenseStatusInquiry"
    "MOTOR_TAX" -> "MotorTaxInquiry"
    "AGGREGATED_TRAFFIC_FINES_BY_PLATE" -> "AggregateAllTrafficFinesInquiryByPlateNumber"
    "TRAFFIC_FINES_BY_PLATE" -> "AggregateAllTrafficFinesInquiryByPlateNumber"
    "TECHNICAL_INSPECTION" -> "TechnicalExaminationCertificateInquiry"
    "TEHRAN_MUNICIPALITY_TOLL" -> "TehranMunicipalityDirectTollBillInquiry"
    "ELECTRICITY" -> "ElectricityBillInquiry"
    "TRAFFIC_FINES_BY_BARCODE" -> "AggregateFinesInquiry"
    "DepartureTax" -> "DepartureTaxInquiry"
    "FREEWAY_TOLL" -> "FreewayTollBillInquiry"
    "CAR_ANNUAL_TOLL" -> "CarAnnualTollBillInquiry"
    "GAS" -> "AggregateGasBillInquiry"
    "WATER" -> "WaterBillInquiry"
    "ThirdPartyInsuranceInquiry" -> "ThirdPartyInsuranceInquiry"
    "PARK_TOLL" -> "VehicleParkTollBillInquiry"
    "CAR_TOLL" -> "CarTollBillInquiry"
    "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" -> "AggregateFinesInquiryByPlateNumberNoDetail"
    "CAR_TAX" -> "CarTaxInquiry"
    "NajaCarIdentificationDocumentsStatus" -> "NajiServiceCarIdentificationDocumentsStatusInquiry"
    "INTERNET" -> "TopUpInternetPackageInquiry"
    "CHARGE" -> "TopUpChargeInquiry"
    "NajaDrivingLicenceNegativePoint" -> "NajiServiceDrivingLicenseNegativePointInquiry"
    else -> ""
}

/**
 * Distinct JVM name, because this wrapper and the extension above would otherwise compile to the
 * same static signature taking a String.
 */
@JvmName("productInquiryTypeOf")
fun getProductInquiryType(product: String) = product.getProductInquiryType()

// A null product falls through to "noprod".
fun String?.getProductSimpleName() = when (this) {
    "FIXED_LINE" -> "f"
    "MOBILE" -> "m"
    "NajaPlateNumbers" -> "pn"
    "NajaDrivingLicenceStatus" -> "dls"
    "MOTOR_TAX" -> "mt"
    "AGGREGATED_TRAFFIC_FINES_BY_PLATE" -> "atf"
    "TRAFFIC_FINES_BY_PLATE" -> "tfp"
    "TECHNICAL_INSPECTION" -> "te"
    "INSURANCE" -> "ins"
    "TEHRAN_MUNICIPALITY_TOLL" -> "tmt"
    "ELECTRICITY" -> "e"
    "TRAFFIC_FINES_BY_BARCODE" -> "tfb"
    "DepartureTax" -> "dp"
    "CARD_TO_CARD" -> "c2c"
    "FREEWAY_TOLL" -> "fwt"
    "CAR_ANNUAL_TOLL" -> "cat"
    "TRAFFIC_FINES" -> "tf"
    "GAS" -> "g"
    "POST" -> "post"
    "WATER" -> "w"
    "ThirdPartyInsuranceInquiry" -> "tpi"
    "PARK_TOLL" -> "mpt"
    "CAR_TOLL" -> "ctp"
    "CAR_TAX" -> "ct"
    "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" -> "tfps"
    "NajaCarIdentificationDocumentsStatus" -> "cid"
    "INTERNET" -> "intr"
    "OTHER_BILLS" -> "pb"
    "CHARGE" -> "chg"
    "NajaDrivingLicenceNegativePoint" -> "dln"
    else -> "noprod"
}

// The older screens call these with the key as an argument.
@JvmName("productSimpleNameOf")
fun getProductSimpleName(product: String?) = product.getProductSimpleName()

/**
 * The three plate-based fine products share one label. An unknown key comes back unchanged, and
 * getProductInquiryButtonText builds its fallback text on that.
 */
fun String.getProductShowName() = when (this) {
    "FIXED_LINE" -> "تلفن ثابت"
    "MOBILE" -> "تلفن همراه"
    "NajaPlateNumbers" -> "پلاک‌های فعال"
    "NajaDrivingLicenceStatus" -> "وضعیت گواهینامه"
    "MOTOR_TAX" -> "مالیات انتقال موتور"
    "AGGREGATED_TRAFFIC_FINES_BY_PLATE", "TRAFFIC_FINES_BY_PLATE", "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" -> "خلافی"
    "TECHNICAL_INSPECTION" -> "معاینه فنی"
    "INSURANCE" -> "خرید بیمه"
    "TEHRAN_MUNICIPALITY_TOLL" -> "عوارض ملک"
    "ELECTRICITY" -> "برق"
    "TRAFFIC_FINES_BY_BARCODE" -> "خلافی با بارکد بدون امکان پرداخت (رایگان)"
    "DepartureTax" -> "عوارض خروج از کشور"
    "CARD_TO_CARD" -> "کارت به کارت"
    "FREEWAY_TOLL" -> "عوارض آزادراه"
    "CAR_ANNUAL_TOLL" -> "عوارض سالیانه"
    "TRAFFIC_FINES" -> "خلافی قدیمی"
    "GAS" -> "گاز"
    "POST" -> "پست"
    "WATER" -> "آب"
    "ThirdPartyInsuranceInquiry" -> "بیمه شخص ثالث"
    "PARK_TOLL" -> "پارک حاشیه‌ای"
    "CAR_TOLL" -> "طرح ترافیک"
    "CAR_TAX" -> "مالیات انتقال خودرو"
    "NajaCarIdentificationDocumentsStatus" -> "پیگیری کارت و سند خودرو"
    "INTERNET" -> "بسته اینترنت"
    "OTHER_BILLS" -> "سایر قبوض"
    "CHARGE" -> "شارژ"
    "NajaDrivingLicenceNegativePoint" -> "نمره منفی"
    else -> this
}

/**
 * An explicit type argument is needed because an empty listOf has nothing to infer from. With no
 * entries, it matches no product.
 */
val excludedProducts = listOf<String>()

/**
 * Only three results are possible: "PARK_TOLL" gives "Removed", "CARD_TO_CARD" gives
 * "Experimental", and "GAS" or any unknown key gives "Enable".
 */
fun String.getDefaultProductStatus() = when (this) {
    "CARD_TO_CARD" -> "Experimental"
    "PARK_TOLL" -> "Removed"
    else -> "Enable"
}

fun String.getFirstTabTitle(): String {
    // Shared by the plate and barcode traffic-fine products so that both show the same title.
    // Products not listed get an empty title.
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
 * Distinct JVM name so this wrapper does not clash with the extension of the same name.
 */
@JvmName("getFirstTabTitleOf") fun getFirstTabTitle(product: String) = product.getFirstTabTitle()

/**
 * Falls back to ic_logo, unlike getInquiryTypeIcon, which falls back to ic_paper_bill. OTHER_BILLS
 * gets ic_paper_bill explicitly.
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
 * Matching is exact and case-sensitive here, unlike Operator.kt, which lowercases first. "MCI"
 * gives ic_mci_selected but "mci" gives ic_logo, and "Mtn" is not accepted, only "Irancell".
 */
fun String.getOperatorSelectedIconBasedOnOperatorName(): Int = when (this) {
    "Rightel" -> R.drawable.ic_rightel_selected
    "Irancell" -> R.drawable.ic_irancell_selected
    "MCI" -> R.drawable.ic_mci_selected
    "Irancell_TDLTE" -> R.drawable.ic_irancell_td_lte_selected
    else -> R.drawable.ic_logo
}

/**
 * Takes the same four names under the same exact-case rule as the selected variant, but returns
 * the unselected drawables and falls back to ic_logo.
 */
fun String.getOperatorUnselectedIconBasedOnOperatorName(): Int = when (this) {
    "Rightel" -> R.drawable.ic_rightel_unselected
    "Irancell" -> R.drawable.ic_irancell_unselected
    "MCI" -> R.drawable.ic_mci_unselected
    "Irancell_TDLTE" -> R.drawable.ic_irancell_td_lte_unselected
    else -> R.drawable.ic_logo
}

/**
 * MOBILE, INTERNET and CHARGE share the mobile-number hint. Products not listed, such as CAR_TAX,
 * get an empty hint.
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
 * Distinct JVM name for the same signature reason as the other wrappers.
 */
@JvmName("getProductFirstInputHintOf") fun getProductFirstInputHint(product: String) = product.getProductFirstInputHint()

/**
 * Products not listed, such as INSURANCE and OTHER_BILLS, get an empty description.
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
 * Accepts product keys and also some inquiry-type keys: the Tehran municipality renovation and
 * business groups, the per-operator mobile keys and the per-mode traffic-fine keys. Anything
 * unlisted gets a prefix followed by getProductShowName(). POST, INSURANCE, CARD_TO_CARD and
 * TRAFFIC_FINES get the prefix plus their show name. An unlisted key like "WaterBillInquiry" gets
 * the prefix plus the key itself, because the show name's fallback returns the key unchanged.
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
 * Distinct JVM name so this wrapper and the extension of the same name do not clash.
 */
@JvmName("getProductInquiryButtonTextOf") fun getProductInquiryButtonText(product: String) = product.getProductInquiryButtonText()
