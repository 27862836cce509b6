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
