/*
 * Names each bill type as a string constant whose value is spelled exactly like its own name. It
 * also marks a fixed subset as inquiry-result types. Callers pass these plain strings around
 * rather than an enum, so nothing here rejects a misspelled or unknown type; such a string simply
 * fails the membership check below.
 */
package ir.elrira.ghabzino.model.applogic.bill

object BillType {
    /**
     * Values are compared as ordinary case-sensitive strings, so any new constant must match the
     * string sent elsewhere character for character.
     */
    const val All: String = "All"
    const val CarAnnualToll: String = "CarAnnualToll"
    const val CarTax: String = "CarTax"
    const val CarToll: String = "CarToll"
    const val CardTransfer: String = "CardTransfer"
    const val DepartureTax: String = "DepartureTax"
    const val Driving: String = "Driving"
    const val Electric: String = "Electric"
    const val FreewayToll: String = "FreewayToll"
    const val Gas: String = "Gas"
    const val Mobile: String = "Mobile"
    const val MotorTax: String = "MotorTax"
    const val MotorTrafficFinesByPlateNumber: String = "MotorTrafficFinesByPlateNumber"
    const val MotorTrafficFinesByPlateNumberNoDetail: String =
        "MotorTrafficFinesByPlateNumberNoDetail"
    const val Municipality: String = "Municipality"
    const val NajiServiceCarIdentificationDocumentsStatus: String =
        "NajiServiceCarIdentificationDocumentsStatus"
    const val NajiServiceDrivingLicenseNegativePoint: String =
        "NajiServiceDrivingLicenseNegativePoint"
    const val NajiServiceDrivingLicenseStatus: String = "NajiServiceDrivingLicenseStatus"
    const val NajiServicePassportStatus: String = "NajiServicePassportStatus"
    const val NajiServicePlateNumbers: String = "NajiServicePlateNumbers"
    const val NajiServiceVehicleAuthenticity: String = "NajiServiceVehicleAuthenticity"
    const val Phone: String = "Phone"
    const val Tax: String = "Tax"
    const val TechnicalExaminationCertificate: String = "TechnicalExaminationCertificate"
    const val TehranMunicipalityDirectToll: String = "TehranMunicipalityDirectToll"
    const val ThirdPartyInsurance: String = "ThirdPartyInsurance"
    const val TopUpCharge: String = "TopUpCharge"
    const val TopUpInternetPackage: String = "TopUpInternetPackage"
    const val TrafficFinesByPlateNumber: String = "TrafficFinesByPlateNumber"
    const val TrafficFinesByPlateNumberNoDetail: String = "TrafficFinesByPlateNumberNoDetail"
    const val VehicleParkToll: String = "VehicleParkToll"
    const val Water: String = "Water"

    // Bill types whose results are shown as inquiry results
    private val inquiryResultBillTypes: List<String> = listOf(
        TrafficFinesByPlateNumber,
        TrafficFinesByPlateNumberNoDetail,
        MotorTrafficFinesByPlateNumber,
        MotorTrafficFinesByPlateNumberNoDetail,
        NajiServiceCarIdentificationDocumentsStatus,
        NajiServiceDrivingLicenseNegativePoint,
        NajiServicePlateNumbers,
        NajiServiceDrivingLicenseStatus,
        CarTax,
        MotorTax,
        TechnicalExaminationCertificate,
        ThirdPartyInsurance,
        NajiServicePassportStatus,
        NajiServiceVehicleAuthenticity
    )

    /**
     * Uses List.contains, which compares with equals. A null or unknown argument therefore returns
     * false, and matching is case-sensitive. For example, "CarTax" yields true, while "Water" and
     * "cartax" yield false. The 14-entry list is scanned in order.
     */
    fun isBillAsInquiryResultBillType(billType: String?): Boolean =
        inquiryResultBillTypes.contains(billType)
}
