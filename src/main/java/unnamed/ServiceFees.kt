package unnamed

/**
 * Fee schedule with one Long per service, each bound to its JSON key. Every field must be supplied
 * except DefaultFee, which falls back to 0 when the constructor omits it.
 */
data class ServiceFees(
    @JsonKey("CarTaxInquiryFee") val CarTaxInquiryFee: Long,
    @JsonKey("Balance") val Balance: Long,
    @JsonKey("MotorTrafficFinesInquiryByPlateNumberFee") val MotorTrafficFinesInquiryByPlateNumberFee: Long,
    @JsonKey("MotorTrafficFinesInquiryByPlateNumberNoDetailFee") val MotorTrafficFinesInquiryByPlateNumberNoDetailFee: Long,
    @JsonKey("NajiServiceCarIdentificationDocumentsStatusInquiryFee") val NajiServiceCarIdentificationDocumentsStatusInquiryFee: Long,
    @JsonKey("NajiServiceDrivingLicenseNegativePointInquiryFee") val NajiServiceDrivingLicenseNegativePointInquiryFee: Long,
    @JsonKey("NajiServiceDrivingLicenseStatusInquiryFee") val NajiServiceDrivingLicenseStatusInquiryFee: Long,
    @JsonKey("NajiServicePassportStatusInquiryFee") val NajiServicePassportStatusInquiryFee: Long,
    @JsonKey("NajiServicePlateNumbersInquiryFee") val NajiServicePlateNumbersInquiryFee: Long,
    @JsonKey("TrafficFinesInquiryByPlateNumberFee") val TrafficFinesInquiryByPlateNumberFee: Long,
    @JsonKey("TrafficFinesInquiryByPlateNumberNoDetailFee") val TrafficFinesInquiryByPlateNumberNoDetailFee: Long,
    @JsonKey("TrafficFinesInquiryGetImageFee") val TrafficFinesInquiryGetImageFee: Long,
    @JsonKey("TechnicalExaminationCertificateInquiryFee") val TechnicalExaminationCertificateInquiryFee: Long,
    @JsonKey("ThirdPartyInsuranceInquiryFee") val ThirdPartyInsuranceInquiryFee: Long,
    @JsonKey("NajiServicePlateNumberHistoryInquiryFee") val NajiServicePlateNumberHistoryInquiryFee: Long,
    @JsonKey("NajiServiceVehicleAuthenticityInquiryFee") val NajiServiceVehicleAuthenticityInquiryFee: Long,
    @JsonKey("DefaultFee") val DefaultFee: Long = 0,
    @JsonKey("CarAnnualTollBillPaymentFee") val CarAnnualTollBillPaymentFee: Long,
    @JsonKey("CarAnnualTollBillFileRegistrationFee") val CarAnnualTollBillFileRegistrationFee: Long
) {
    // Replaces the generated toString, so the label is "Output" rather than the class name. Each
    // property is listed by hand, so a new constructor field shows up here only if it is added to
    // this string.
    override fun toString(): String =
        "Output(CarTaxInquiryFee=$CarTaxInquiryFee, Balance=$Balance, " +
            "MotorTrafficFinesInquiryByPlateNumberFee=$MotorTrafficFinesInquiryByPlateNumberFee, " +
            "MotorTrafficFinesInquiryByPlateNumberNoDetailFee=$MotorTrafficFinesInquiryByPlateNumberNoDetailFee, " +
            "NajiServiceCarIdentificationDocumentsStatusInquiryFee=$NajiServiceCarIdentificationDocumentsStatusInquiryFee, " +
            "NajiServiceDrivingLicenseNegativePointInquiryFee=$NajiServiceDrivingLicenseNegativePointInquiryFee, " +
            "NajiServiceDrivingLicenseStatusInquiryFee=$NajiServiceDrivingLicenseStatusInquiryFee, " +
            "NajiServicePassportStatusInquiryFee=$NajiServicePassportStatusInquiryFee, " +
            "NajiServicePlateNumbersInquiryFee=$NajiServicePlateNumbersInquiryFee, " +
            "TrafficFinesInquiryByPlateNumberFee=$TrafficFinesInquiryByPlateNumberFee, " +
            "TrafficFinesInquiryByPlateNumberNoDetailFee=$TrafficFinesInquiryByPlateNumberNoDetailFee, " +
            "TrafficFinesInquiryGetImageFee=$TrafficFinesInquiryGetImageFee, " +
            "TechnicalExaminationCertificateInquiryFee=$TechnicalExaminationCertificateInquiryFee, " +
            "ThirdPartyInsuranceInquiryFee=$ThirdPartyInsuranceInquiryFee, " +
            "NajiServicePlateNumberHistoryInquiryFee=$NajiServicePlateNumberHistoryInquiryFee, " +
            "NajiServiceVehicleAuthenticityInquiryFee=$NajiServiceVehicleAuthenticityInquiryFee, " +
            "DefaultFee=$DefaultFee, CarAnnualTollBillPaymentFee=$CarAnnualTollBillPaymentFee, " +
            "CarAnnualTollBillFileRegistrationFee=$CarAnnualTollBillFileRegistrationFee)"
}
