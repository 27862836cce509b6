/*
 * Holds a wallet balance and per-inquiry fees, all as Long, and picks one fee for an inquiry-type
 * string through getProductFee. The lookup reads only constructor values, so calling it never
 * changes any state.
 */
package ir.elrira.ghabzino.model.api

import ir.elrira.ghabzino.model.applogic.inquiry.InquiryType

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
    /**
     * Names the lowercase getter balance on the JVM, because this property and Balance would
     * otherwise both compile to getBalance() and clash.
     */
    @get:JvmName("balance") val balance get() = Balance

    // Unknown or null inquiry types fall back to the plate-number traffic fines fee
    fun getProductFee(inquiryType: String?): Long = when (inquiryType) {
        "CarTaxInquiry" -> `CarTaxInquiryFee`
        // Cases match the InquiryType constants' values (each its own name), and a name no branch
        // matches gets the else fee.
        InquiryType.NajiServiceDrivingLicenseNegativePointInquiry -> `NajiServiceDrivingLicenseNegativePointInquiryFee`
        // Branches are tested top to bottom by equality, so if two constants shared a value only
        // the earlier fee would come back; for example "CarTaxInquiry" stops at the literal branch
        // and returns CarTaxInquiryFee.
        InquiryType.TechnicalExaminationCertificateInquiry -> `TechnicalExaminationCertificateInquiryFee`
        InquiryType.NajiServiceCarIdentificationDocumentsStatusInquiry -> `NajiServiceCarIdentificationDocumentsStatusInquiryFee`
        InquiryType.MotorTrafficFinesInquiryByPlateNumberNoDetail -> `MotorTrafficFinesInquiryByPlateNumberNoDetailFee`
        InquiryType.ThirdPartyInsuranceInquiry -> `ThirdPartyInsuranceInquiryFee`
        InquiryType.NajiServicePlateNumbersInquiry -> `NajiServicePlateNumbersInquiryFee`
        InquiryType.MotorTrafficFinesInquiryByPlateNumber -> `MotorTrafficFinesInquiryByPlateNumberFee`
        InquiryType.TrafficFinesInquiryByPlateNumberNoDetail -> `TrafficFinesInquiryByPlateNumberNoDetailFee`
        else -> `TrafficFinesInquiryByPlateNumberFee`
    }
}
