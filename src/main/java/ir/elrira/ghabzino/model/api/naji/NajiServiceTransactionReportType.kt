/*
 * Gathers the string constants that name report types, with car and motor variants of the
 * plate-number fines and tax inquiries side by side; as const vals they are inlined wherever they
 * are used.
 */
package ir.elrira.ghabzino.model.api.naji

object NajiServiceTransactionReportType {
    const val CarByPlateNumber = "TrafficFinesInquiryByPlateNumber"
    const val CarByPlateNumberNoDetail = "TrafficFinesInquiryByPlateNumberNoDetail"
    const val MotorByPlateNumber = "MotorTrafficFinesInquiryByPlateNumber"
    const val MotorByPlateNumberNoDetail = "MotorTrafficFinesInquiryByPlateNumberNoDetail"
    const val TechnicalExaminationCertificateInquiry =
        "TechnicalExaminationCertificateInquiry"

    const val Charge = "charge"
    const val CarTaxInquiry = "CarTaxInquiry"
    const val MotorTaxInquiry = "MotorTaxInquiry"

    /**
     * The constant name is shortened, but its value is the full inquiry name.
     */
    const val NegativePoints = "NajiServiceDrivingLicenseNegativePointInquiry"

    const val NajiServiceDrivingLicenseStatusInquiry = "NajiServiceDrivingLicenseStatusInquiry"
    const val CarIdentificationDocuments = "NajiServiceCarIdentificationDocumentsStatusInquiry"
    const val ThirdPartyInsuranceInquiry = "ThirdPartyInsuranceInquiry"

    const val ActivePlateNumbers = "NajiServicePlateNumbersInquiry"

}
