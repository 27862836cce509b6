package ir.elrira.ghabzino.model.constant

/**
 * Each value equals its constant's name, spelling and case included.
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
     * Same string as InquiryType.ThirdPartyInsuranceInquiry, so a bare String cannot tell which
     * object it came from.
     */
    const val ThirdPartyInsuranceInquiry = "ThirdPartyInsuranceInquiry"
    /**
     * These use "Naja" and "Licence", while InquiryType uses "NajiService" and "License", so the
     * two sets share no value here.
     */
    const val NajaPlateNumbers = "NajaPlateNumbers"
    const val NajaDrivingLicenceStatus = "NajaDrivingLicenceStatus"
    const val NajaDrivingLicenceNegativePoint = "NajaDrivingLicenceNegativePoint"
    const val NajaCarIdentificationDocumentsStatus = "NajaCarIdentificationDocumentsStatus"
}

/**
 * Matching is exact and case-sensitive, and keys mix two spellings (e.g. "FIXED_LINE" and
 * "NajaPlateNumbers"), so callers must pass them exactly as written.
 * AGGREGATED_TRAFFIC_FINES_BY_PLATE and TRAFFIC_FINES_BY_PLATE resolve to the same inquiry type.
 * Keys with no entry here, such as INSURANCE, CARD_TO_CARD, TRAFFIC_FINES, POST and OTHER_BILLS,
 * yield an empty string.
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

/**
 * An unmatched key is returned as-is, so the result is empty only for an empty key. The three
 * plate-based traffic-fine keys share one display name, so they cannot be told apart by this name
 * alone.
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
