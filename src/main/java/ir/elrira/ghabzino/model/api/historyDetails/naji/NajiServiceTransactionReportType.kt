/*
 * Holds the report type keys as compile-time string constants, so they can be used in when
 * branches and compared with plain string equality. Several constant names differ from their
 * values: CarByPlateNumber, for example, holds a TrafficFines string, so search by value when
 * matching data.
 */
package ir.elrira.ghabzino.model.api.historyDetails.naji

object NajiServiceTransactionReportType {
    const val CarIdentificationDocuments = "NajiServiceCarIdentificationDocumentsStatusInquiry"
    const val ActivePlateNumbers = "NajiServicePlateNumbersInquiry"
    /**
     * Both car constants and both motor constants share the same stem; only the NoDetail suffix
     * tells the lighter variant apart.
     */
    const val CarByPlateNumber = "TrafficFinesInquiryByPlateNumber"
    const val CarByPlateNumberNoDetail = "TrafficFinesInquiryByPlateNumberNoDetail"
    const val MotorByPlateNumber = "MotorTrafficFinesInquiryByPlateNumber"
    const val MotorByPlateNumberNoDetail = "MotorTrafficFinesInquiryByPlateNumberNoDetail"
    const val NegativePoints = "NajiServiceDrivingLicenseNegativePointInquiry"
    const val NajiServiceDrivingLicenseStatusInquiry = "NajiServiceDrivingLicenseStatusInquiry"
    const val CarTaxInquiry = "CarTaxInquiry"
    const val MotorTaxInquiry = "MotorTaxInquiry"
    const val TechnicalExaminationCertificateInquiry = "TechnicalExaminationCertificateInquiry"
    const val ThirdPartyInsuranceInquiry = "ThirdPartyInsuranceInquiry"
    /**
     * This value is lowercase, unlike the others, and string equality is case-sensitive.
     */
    const val Charge = "charge"
}
