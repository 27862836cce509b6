package ir.elrira.ghabzino.model.applogic.product

/**
 * Inquiry type keys kept as compile-time constants, so they can be used in when branches and
 * compared as exact strings.
 */
object ProductItem {
    const val GAS = "GAS"
    const val ELECTRICITY = "ELECTRICITY"
    const val WATER = "WATER"
    const val CHARGE = "CHARGE"
    const val INTERNET = "INTERNET"
    const val MOBILE = "MOBILE"
    const val FIXED_LINE = "FIXED_LINE"
    const val POST = "POST"
    const val INSURANCE = "INSURANCE"
    const val OTHER_BILLS = "OTHER_BILLS"
    const val MOTOR_TAX = "MOTOR_TAX"
    const val CAR_TAX = "CAR_TAX"
    const val TRAFFIC_FINES = "TRAFFIC_FINES"
    const val AGGREGATED_TRAFFIC_FINES_BY_PLATE = "AGGREGATED_TRAFFIC_FINES_BY_PLATE"
    const val AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR = "AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR"
    const val TRAFFIC_FINES_BY_BARCODE = "TRAFFIC_FINES_BY_BARCODE"
    const val TRAFFIC_FINES_BY_PLATE_NO_DETAIL = "TRAFFIC_FINES_BY_PLATE_NO_DETAIL"
    const val TRAFFIC_FINES_BY_PLATE_NO_DETAIL_MOTOR = "TRAFFIC_FINES_BY_PLATE_NO_DETAIL_MOTOR"
    const val TRAFFIC_FINES_BY_PLATE = "TRAFFIC_FINES_BY_PLATE"
    const val TRAFFIC_FINES_BY_PLATE_MOTOR = "TRAFFIC_FINES_BY_PLATE_MOTOR"
    const val CARD_TO_CARD = "CARD_TO_CARD"
    const val TEHRAN_MUNICIPALITY_TOLL = "TEHRAN_MUNICIPALITY_TOLL"
    const val CAR_TOLL = "CAR_TOLL"
    const val PARK_TOLL = "PARK_TOLL"
    const val NajaServicePassportStatus = "NajaServicePassportStatus"
    const val NajaDrivingLicenceStatus = "NajaDrivingLicenceStatus"
    const val NajaDrivingLicenceNegativePoint = "NajaDrivingLicenceNegativePoint"
    /**
     * Built from NajaDrivingLicenceNegativePoint plus "StepTwo", so renaming the base key renames
     * this one too.
     */
    const val NajaDrivingLicenceNegativePointStepTwo = "${NajaDrivingLicenceNegativePoint}StepTwo"
    const val NajaPlateNumbers = "NajaPlateNumbers"
    const val NajaCarIdentificationDocumentsStatus = "NajaCarIdentificationDocumentsStatus"
    /**
     * Derived the same way from NajaCarIdentificationDocumentsStatus, so the two stay in step.
     */
    const val NajaCarIdentificationDocumentsStatusStepTwo = "${NajaCarIdentificationDocumentsStatus}StepTwo"
    const val CAR_ANNUAL_TOLL = "CAR_ANNUAL_TOLL"
    /**
     * Written out in full rather than derived, so renaming CAR_ANNUAL_TOLL leaves this value as it
     * is.
     */
    const val CAR_ANNUAL_TOLL_STEP_TWO = "CAR_ANNUAL_TOLL_STEP_TWO"
    const val NajiServiceVehicleAuthenticityInquiry = "NajiServiceVehicleAuthenticityInquiry"
    const val DepartureTax = "DepartureTax"
    const val ThirdPartyInsurance = "ThirdPartyInsurance"
    const val FREEWAY_TOLL = "FREEWAY_TOLL"
    const val TECHNICAL_INSPECTION = "TECHNICAL_INSPECTION"

}
