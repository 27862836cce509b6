/*
 * Groups compile-time string constants for transaction report types. Several property names differ
 * from their values, so any comparison must use the value and not the property name.
 */
package ir.elrira.ghabzino.model.api

object NajiServiceTransactionReportType {
    const val NajiServiceDrivingLicenseStatusInquiry = "NajiServiceDrivingLicenseStatusInquiry"
    /**
     * The short name maps to the long value "NajiServiceDrivingLicenseNegativePointInquiry".
     */
    const val NegativePoints = "NajiServiceDrivingLicenseNegativePointInquiry"
    const val CarIdentificationDocuments =
        "NajiServiceCarIdentificationDocumentsStatusInquiry"
    const val MotorByPlateNumber = "MotorTrafficFinesInquiryByPlateNumber"
    const val MotorByPlateNumberNoDetail = "MotorTrafficFinesInquiryByPlateNumberNoDetail"
    const val MotorTaxInquiry = "MotorTaxInquiry"
    const val ActivePlateNumbers = "NajiServicePlateNumbersInquiry"
    const val TechnicalExaminationCertificateInquiry =
        "TechnicalExaminationCertificateInquiry"
    const val ThirdPartyInsuranceInquiry = "ThirdPartyInsuranceInquiry"
    const val CarByPlateNumber = "TrafficFinesInquiryByPlateNumber"
    const val CarByPlateNumberNoDetail = "TrafficFinesInquiryByPlateNumberNoDetail"
    const val CarTaxInquiry = "CarTaxInquiry"
    /**
     * This is the only value here that is lowercase.
     */
    const val Charge = "charge"
}
