/*
 * Holds one inquiry history entry parsed from JSON with Gson. Each property is filled from the
 * JSON key named in its SerializedName annotation, so renaming a Kotlin property keeps the
 * mapping, but editing an annotation string changes which key is read. Besides shared fields such
 * as amount, status, type and display names, it has one slot per inquiry service, and most of
 * these slots are nullable. Display data comes as DisplayField lists: the query fields, a header
 * row and a table of detail rows.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * resultDetails and resultHeader are the only var properties, so they can be replaced after
 * parsing. resultDetails is a list of rows, each a list of DisplayField, while resultHeader is one
 * flat list. Both are nullable, so readers must handle a missing value. Because this is a data
 * class, reassigning either one changes this object's equals and hashCode.
 */
data class NajiInquiryHistoryDetail(
    @SerializedName("Amount")
    val amount: Long,
    @SerializedName("DateTime")
    val dateTime: String,
    @SerializedName("HasExtraInfo")
    val hasExtraInfo: Boolean,
    @SerializedName("NajiServiceCarIdentificationDocumentsStatus")
    val najiServiceCarIdentificationDocumentsStatus: BillInquiryOutput3?,
    @SerializedName("NajiServiceDrivingLicenseNegativePoint")
    val najiServiceDrivingLicenseNegativePoint: Output3?,
    @SerializedName("NajiServiceDrivingLicenseStatus")
    val najiServiceDrivingLicenseStatus: LicenseOutput,
    @SerializedName("NajiServicePassportStatus")
    val najiServicePassportStatus: InquiryResult2,
    @SerializedName("NajiServicePassportImage")
    val najiServicePassportImage: NajiServicePassportImageInquiryOutput,
    @SerializedName("NajiServicePlateNumbers")
    val najiServicePlateNumbers: PlateInquiryOutput?,
    @SerializedName("NajiServiceVehicleAuthenticityInquiry")
    val najiServiceVehicleAuthenticityInquiry: BillOutput2?,
    @SerializedName("NajiServiceVehicleAuthenticityInquiryV2")
    val najiServiceVehicleAuthenticityInquiryV2: DetailedInquiry?,
    @SerializedName("NajiServicePlateNumberHistory")
    val najiServicePlateNumberHistory: PlateInquiryResponse?,
    @SerializedName("CarTaxInquiry")
    val carTaxInquiry: InquiryResult4?,
    @SerializedName("TechnicalExaminationCertificateInquiry")
    val technicalExaminationCertificateInquiry: InquiryResult3?,
    @SerializedName("NajiServiceTechnicalExaminationCertificateByVin")
    val najiServiceTechnicalExaminationCertificateByVin: InquiryOutput4?,
    @SerializedName("ThirdPartyInsuranceInquiry")
    val thirdPartyInsuranceInquiry: InquiryOutput2?,
    @SerializedName("PaymentWarning")
    val paymentWarning: Boolean,
    @SerializedName("PaymentWarningDescription")
    val paymentWarningDescription: String,
    @SerializedName("Query")
    val query: List<DisplayField>,
    @SerializedName("ResultDetails")
    var resultDetails: List<List<DisplayField>>?,
    @SerializedName("ResultHeader")
    var resultHeader: List<DisplayField>?,
    @SerializedName("SearchKeywords")
    val searchKeywords: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("StatusShowName")
    val statusShowName: String,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("TrafficFinesInquiryByPlateNumber")
    val trafficFinesInquiryByPlateNumber: PlateDetailsOutput?,
    @SerializedName("TrafficFinesInquiryByPlateNumberWithImage")
    val trafficFinesInquiryByPlateNumberWithImage: PlateDetailsOutput?,
    @SerializedName("TrafficFinesInquiryByPlateNumberNoDetail")
    val trafficFinesInquiryByPlateNumberNoDetail: InquiryOutput5?,
    @SerializedName("Type")
    val type: String,
    @SerializedName("TypeIcon")
    val typeIcon: String,
    @SerializedName("TypeShowName")
    val typeShowName: String,
    @SerializedName("UniqueID")
    val uniqueID: String
)
