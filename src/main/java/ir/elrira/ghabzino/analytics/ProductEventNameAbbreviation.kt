package ir.elrira.ghabzino.analytics

/**
 * The short product names that analytics event names are built from ("choose_EBI",
 * "accept_EBI_detail"); eventProduct is the product the event is reported under. Names ending in
 * I are a product's inquiry, in P its payment.
 */
enum class ProductEventNameAbbreviation(val eventProduct: String) {
    APNI("NajaPlateNumbers"),
    BASKET("BASKET"),
    BILL_IMAGE_EBI("BILL_IMAGE_ELECTRICITY"),
    BILL_IMAGE_FLBI("BILL_IMAGE_FIXED_LINE"),
    BILL_IMAGE_GBI("BILL_IMAGE_GAS"),
    BILL_IMAGE_MCI("BILL_IMAGE_MOBILE_MCI"),
    BILL_IMAGE_WBI("BILL_IMAGE_WATER"),
    CALC_CTTI("CarTaxBillCalculationInquiry"),
    CALC_MTTI("MotorTaxBillCalculationInquiry"),
    CATI("CAR_ANNUAL_TOLL"),
    CATI_ML("CAR_ANNUAL_TOLL_BILL_GET_SETTLEMENT_CERTIFICATE"),
    CATI_REGISTER("CAR_ANNUAL_TOLL_FILE_FILLING"),
    CATP("CAR_ANNUAL_TOLL"),
    CDSI("NajaCarIdentificationDocumentsStatus"),
    CTCT("CARD_TO_CARD"),
    CTFI("AGGREGATED_TRAFFIC_FINES_BY_PLATE"),
    CTFP("AGGREGATED_TRAFFIC_FINES_BY_PLATE"),
    CTTI("CAR_TAX"),
    CTTI_ML("CarTaxBillGetSettlementCertificate"),
    CTTP("CAR_TAX"),
    DETAIL_EBI("ELECTRICITY_DETAILS"),
    DETAIL_MCI("MOBILE"),
    DLNPI("NajaDrivingLicenceNegativePoint"),
    DLSI("NajaDrivingLicenceStatus"),
    EBI("ELECTRICITY"),
    FLBI("FIXED_LINE"),
    FTBI("FREEWAY_TOLL"),
    FTBP("FREEWAY_TOLL"),
    GBI("GAS"),
    IB("INSURANCE"),
    KAHROBA("KAHROBA"),
    MBI("MOBILE"),
    MII("MOBILE_INSURANCE"),
    MTFI("AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR"),
    MTFP("AGGREGATED_TRAFFIC_FINES_BY_PLATE_MOTOR"),
    MTTI("MOTOR_TAX"),
    MTTI_ML("MotorTaxBillGetSettlementCertificate"),
    MTTP("MOTOR_TAX"),
    PBI("OTHER_BILLS"),
    PHI("NajiServicePlateNumberHistoryInquiry"),
    PSI("NajaServicePassportStatus"),
    PTI("TEHRAN_MUNICIPALITY_TOLL"),
    RTIPI("ROAMING"),
    TCI("CHARGE"),
    TDLTE("INTERNET_TDLTE"),
    TECI("TECHNICAL_INSPECTION"),
    TFimage("NajiTrafficFinesResultImages"),
    TIPI("INTERNET"),
    TPII("ThirdPartyInsurance"),
    TPTI("CAR_TOLL"),
    VAI("NajiServiceVehicleAuthenticityInquiry"),
    WALLET("WALLET"),
    WBI("WATER"),

    /** A name that is none of the above, such as an empty one. */
    UNKNOWN("");

    companion object {
        /** The entry named name, in any case (callers pass it upper-cased); UNKNOWN when there is none. */
        fun getValueOf(name: String?): ProductEventNameAbbreviation =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
    }
}
