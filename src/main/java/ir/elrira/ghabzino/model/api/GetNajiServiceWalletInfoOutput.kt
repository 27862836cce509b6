package ir.elrira.ghabzino.model.api

/**
 * Holds the wallet Balance and one fee per inquiry type, all as Long; getProductFee picks the fee
 * for a given type name.
 */
data class GetNajiServiceWalletInfoOutput(
    val `CarTaxInquiryFee`: Long,
    val Balance: Long,
    val `MotorTrafficFinesInquiryByPlateNumberFee`: Long,
    val `MotorTrafficFinesInquiryByPlateNumberNoDetailFee`: Long,
    val `NajiServiceCarIdentificationDocumentsStatusInquiryFee`: Long,
    val `NajiServiceDrivingLicenseNegativePointInquiryFee`: Long,
    val `NajiServiceDrivingLicenseStatusInquiryFee`: Long,
    val `NajiServicePassportStatusInquiryFee`: Long,
    val `NajiServicePlateNumbersInquiryFee`: Long,
    val `TrafficFinesInquiryByPlateNumberFee`: Long,
    val `TrafficFinesInquiryByPlateNumberNoDetailFee`: Long,
    val `TrafficFinesInquiryGetImageFee`: Long,
    val `TechnicalExaminationCertificateInquiryFee`: Long,
    val `ThirdPartyInsuranceInquiryFee`: Long
) {
    // Unknown or null inquiry types fall back to the plate-number traffic fines fee
    fun getProductFee(inquiryType: String?): Long = when (inquiryType) {
        "CarTaxInquiry" -> `CarTaxInquiryFee`
        // Cases match the enum constant's name as a string, so renaming an InquiryType constant
        // changes which input selects it, and a name no branch matches gets the else fee.
        InquiryType.NajiServiceDrivingLicenseNegativePointInquiry.name -> `NajiServiceDrivingLicenseNegativePointInquiryFee`
        InquiryType.TechnicalExaminationCertificateInquiry.name -> `TechnicalExaminationCertificateInquiryFee`
        InquiryType.NajiServiceCarIdentificationDocumentsStatusInquiry.name -> `NajiServiceCarIdentificationDocumentsStatusInquiryFee`
        InquiryType.MotorTrafficFinesInquiryByPlateNumberNoDetail.name -> `MotorTrafficFinesInquiryByPlateNumberNoDetailFee`
        InquiryType.ThirdPartyInsuranceInquiry.name -> `ThirdPartyInsuranceInquiryFee`
        InquiryType.NajiServicePlateNumbersInquiry.name -> `NajiServicePlateNumbersInquiryFee`
        InquiryType.MotorTrafficFinesInquiryByPlateNumber.name -> `MotorTrafficFinesInquiryByPlateNumberFee`
        InquiryType.TrafficFinesInquiryByPlateNumberNoDetail.name -> `TrafficFinesInquiryByPlateNumberNoDetailFee`
        else -> `TrafficFinesInquiryByPlateNumberFee`
    }
}
