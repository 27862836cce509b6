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
) {
    // The older history screens read the fields under these names.
    val amount get() = Amount
    val dateTime get() = DateTime
    val hasExtraInfo get() = HasExtraInfo
    val najiServiceCarIdentificationDocumentsStatus get() = NajiServiceCarIdentificationDocumentsStatus
    val najiServiceDrivingLicenseNegativePoint get() = NajiServiceDrivingLicenseNegativePoint
    val najiServiceDrivingLicenseStatus get() = NajiServiceDrivingLicenseStatus
    val najiServicePlateNumbers get() = NajiServicePlateNumbers
    val carTaxInquiry get() = CarTaxInquiry
    val technicalExaminationCertificateInquiry get() = TechnicalExaminationCertificateInquiry
    val thirdPartyInsuranceInquiry get() = ThirdPartyInsuranceInquiry
    val paymentWarning get() = PaymentWarning
    val paymentWarningDescription get() = PaymentWarningDescription
    var resultDetails get() = ResultDetails; set(value) { ResultDetails = value }
    var resultHeader get() = ResultHeader; set(value) { ResultHeader = value }
    val status get() = Status
    val title get() = Title
    val trafficFinesInquiryByPlateNumber get() = TrafficFinesInquiryByPlateNumber
    val trafficFinesInquiryByPlateNumberNoDetail get() = TrafficFinesInquiryByPlateNumberNoDetail
    val type get() = Type
    val typeShowName get() = TypeShowName
    val uniqueID get() = UniqueID
}
