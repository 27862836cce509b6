package unnamed

data class NajiInquiryHistoryDetail(
    @JsonField("Amount")
    val amount: Long,
    @JsonField("DateTime")
    val dateTime: String,
    @JsonField("HasExtraInfo")
    val hasExtraInfo: Boolean,
    @JsonField("NajiServiceCarIdentificationDocumentsStatus")
    val najiServiceCarIdentificationDocumentsStatus: BillInquiryOutput3?,
    @JsonField("NajiServiceDrivingLicenseNegativePoint")
    val najiServiceDrivingLicenseNegativePoint: Output3?,
    @JsonField("NajiServiceDrivingLicenseStatus")
    val najiServiceDrivingLicenseStatus: LicenseOutput,
    @JsonField("NajiServicePassportStatus")
    val najiServicePassportStatus: InquiryResult2,
    @JsonField("NajiServicePassportImage")
    val najiServicePassportImage: NajiServicePassportImageInquiryOutput,
    @JsonField("NajiServicePlateNumbers")
    val najiServicePlateNumbers: PlateInquiryOutput?,
    @JsonField("NajiServiceVehicleAuthenticityInquiry")
    val najiServiceVehicleAuthenticityInquiry: BillOutput2?,
    @JsonField("NajiServiceVehicleAuthenticityInquiryV2")
    val najiServiceVehicleAuthenticityInquiryV2: DetailedInquiry?,
    @JsonField("NajiServicePlateNumberHistory")
    val najiServicePlateNumberHistory: PlateInquiryResponse?,
    @JsonField("CarTaxInquiry")
    val carTaxInquiry: InquiryResult4?,
    @JsonField("TechnicalExaminationCertificateInquiry")
    val technicalExaminationCertificateInquiry: InquiryResult3?,
    @JsonField("NajiServiceTechnicalExaminationCertificateByVin")
    val najiServiceTechnicalExaminationCertificateByVin: InquiryOutput4?,
    @JsonField("ThirdPartyInsuranceInquiry")
    val thirdPartyInsuranceInquiry: InquiryOutput2?,
    @JsonField("PaymentWarning")
    val paymentWarning: Boolean,
    @JsonField("PaymentWarningDescription")
    val paymentWarningDescription: String,
    @JsonField("Query")
    val query: List<DisplayField>,
    @JsonField("ResultDetails")
    var resultDetails: List<List<DisplayField>>?,
    @JsonField("ResultHeader")
    var resultHeader: List<DisplayField>?,
    @JsonField("SearchKeywords")
    val searchKeywords: String,
    @JsonField("Status")
    val status: String,
    @JsonField("StatusShowName")
    val statusShowName: String,
    @JsonField("Title")
    val title: String?,
    @JsonField("TrafficFinesInquiryByPlateNumber")
    val trafficFinesInquiryByPlateNumber: PlateDetailsOutput?,
    @JsonField("TrafficFinesInquiryByPlateNumberWithImage")
    val trafficFinesInquiryByPlateNumberWithImage: PlateDetailsOutput?,
    @JsonField("TrafficFinesInquiryByPlateNumberNoDetail")
    val trafficFinesInquiryByPlateNumberNoDetail: InquiryOutput5?,
    @JsonField("Type")
    val type: String,
    @JsonField("TypeIcon")
    val typeIcon: String,
    @JsonField("TypeShowName")
    val typeShowName: String,
    @JsonField("UniqueID")
    val uniqueID: String
)
