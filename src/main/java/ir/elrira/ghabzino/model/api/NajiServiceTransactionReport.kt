package ir.elrira.ghabzino.model.api

import ir.elrira.ghabzino.model.constant.KeyValue

/**
 * ResultDetails and ResultHeader are var and part of the primary constructor, so reassigning them
 * changes equals and hashCode. Don't reassign them on a report held in a set or as a map key. Most
 * per-service outputs are nullable, but driving-license and passport status are not.
 */
data class NajiServiceTransactionReport(
    val Amount: Long,
    val DateTime: String,
    val HasExtraInfo: Boolean,
    val NajiServiceCarIdentificationDocumentsStatus: NajiServiceCarIdentificationDocumentsStatusInquiryOutput?,
    val NajiServiceDrivingLicenseNegativePoint: NajiServiceDrivingLicenseNegativePointInquiryOutput?,
    val NajiServiceDrivingLicenseStatus: NajiServiceDrivingLicenseStatusInquiry.Output,
    val NajiServicePassportStatus: NajiServicePassportStatus,
    val NajiServicePlateNumbers: NajiServicePlateNumbersInquiryOutput?,
    val CarTaxInquiry: CarTaxInquiry.Output?,
    val TechnicalExaminationCertificateInquiry: TechnicalExaminationCertificateInquiry.Output?,
    val ThirdPartyInsuranceInquiry: ThirdPartyInsuranceInquiry.Output?,
    val PaymentWarning: Boolean,
    val PaymentWarningDescription: String,
    val Query: List<KeyValue>,
    var ResultDetails: List<List<KeyValue>>?,
    var ResultHeader: List<KeyValue>?,
    val SearchKeywords: String,
    val Status: String,
    val StatusShowName: String,
    val Title: String?,
    val TrafficFinesInquiryByPlateNumber:TrafficFinesInquiryOutput?,
    val TrafficFinesInquiryByPlateNumberNoDetail: TrafficFinesInquiryByPlateNumberNoDetailOutput?,
    val Type: String,
    val TypeIcon: String,
    val TypeShowName: String,
    val UniqueID: String
)
