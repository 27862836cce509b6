package unnamed

data class NajiInquiryHistoryDetail(
    @JsonField("Amount")
    val Amount: Long,
    @JsonField("DateTime")
    val DateTime: String,
    @JsonField("HasExtraInfo")
    val HasExtraInfo: Boolean,
    @JsonField("NajiServiceCarIdentificationDocumentsStatus")
    val NajiServiceCarIdentificationDocumentsStatus: BillInquiryOutput3?,
    @JsonField("NajiServiceDrivingLicenseNegativePoint")
    val NajiServiceDrivingLicenseNegativePoint: Output3?,
    @JsonField("NajiServiceDrivingLicenseStatus")
    val NajiServiceDrivingLicenseStatus: LicenseOutput,
    @JsonField("NajiServicePassportStatus")
    val NajiServicePassportStatus: InquiryResult2,
    @JsonField("NajiServicePassportImage")
    val NajiServicePassportImage: OutputModel,
    @JsonField("NajiServicePlateNumbers")
    val NajiServicePlateNumbers: PlateInquiryOutput?,
    @JsonField("NajiServiceVehicleAuthenticityInquiry")
    val NajiServiceVehicleAuthenticityInquiry: BillOutput2?,
    @JsonField("NajiServiceVehicleAuthenticityInquiryV2")
    val NajiServiceVehicleAuthenticityInquiryV2: DetailedInquiry?,
    @JsonField("NajiServicePlateNumberHistory")
    val NajiServicePlateNumberHistory: PlateInquiryResponse?,
    @JsonField("CarTaxInquiry")
    val CarTaxInquiry: CarTaxInquiry?,
    @JsonField("TechnicalExaminationCertificateInquiry")
    val TechnicalExaminationCertificateInquiry: InquiryResult3?,
    @JsonField("NajiServiceTechnicalExaminationCertificateByVin")
    val NajiServiceTechnicalExaminationCertificateByVin: InquiryOutput4?,
    @JsonField("ThirdPartyInsuranceInquiry")
    val ThirdPartyInsuranceInquiry: ThirdPartyInsuranceResult?,
    @JsonField("PaymentWarning")
    val PaymentWarning: Boolean,
    @JsonField("PaymentWarningDescription")
    val PaymentWarningDescription: String,
    @JsonField("Query")
    val Query: List<DisplayField>,
    @JsonField("ResultDetails")
    var ResultDetails: List<List<DisplayField>>?,
    @JsonField("ResultHeader")
    var ResultHeader: List<DisplayField>?,
    @JsonField("SearchKeywords")
    val SearchKeywords: String,
    @JsonField("Status")
    val Status: String,
    @JsonField("StatusShowName")
    val StatusShowName: String,
    @JsonField("Title")
    val Title: String?,
    @JsonField("TrafficFinesInquiryByPlateNumber")
    val TrafficFinesInquiryByPlateNumber: PlateDetailsOutput?,
    @JsonField("TrafficFinesInquiryByPlateNumberWithImage")
    val TrafficFinesInquiryByPlateNumberWithImage: PlateDetailsOutput?,
    @JsonField("TrafficFinesInquiryByPlateNumberNoDetail")
    val TrafficFinesInquiryByPlateNumberNoDetail: InquiryOutput5?,
    @JsonField("Type")
    val Type: String,
    @JsonField("TypeIcon")
    val TypeIcon: String,
    @JsonField("TypeShowName")
    val TypeShowName: String,
    @JsonField("UniqueID")
    val UniqueID: String
)
