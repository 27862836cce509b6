/*
 * Holds one set of service fee amounts plus a balance, each as a Long, decoded by Gson from JSON
 * whose keys match the property names through @SerializedName. As a data class, it gets equals,
 * hashCode, copy and componentN functions built from all nineteen constructor properties; only
 * toString is replaced. Renaming a property keeps the JSON mapping intact, because Gson reads the
 * annotation value, not the Kotlin name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * DefaultFee is the only parameter with a default value, 0, and it comes before two required
 * parameters. Kotlin callers that omit it must therefore pass CarAnnualTollBillPaymentFee and
 * CarAnnualTollBillFileRegistrationFee by name. Adding or reordering parameters also changes the
 * componentN numbering and the order of positional arguments for existing callers.
 */
data class ServiceFees(
    @SerializedName("CarTaxInquiryFee") val CarTaxInquiryFee: Long,
    @SerializedName("Balance") val Balance: Long,
    @SerializedName("MotorTrafficFinesInquiryByPlateNumberFee") val MotorTrafficFinesInquiryByPlateNumberFee: Long,
    @SerializedName("MotorTrafficFinesInquiryByPlateNumberNoDetailFee") val MotorTrafficFinesInquiryByPlateNumberNoDetailFee: Long,
    @SerializedName("NajiServiceCarIdentificationDocumentsStatusInquiryFee") val NajiServiceCarIdentificationDocumentsStatusInquiryFee: Long,
    @SerializedName("NajiServiceDrivingLicenseNegativePointInquiryFee") val NajiServiceDrivingLicenseNegativePointInquiryFee: Long,
    @SerializedName("NajiServiceDrivingLicenseStatusInquiryFee") val NajiServiceDrivingLicenseStatusInquiryFee: Long,
    @SerializedName("NajiServicePassportStatusInquiryFee") val NajiServicePassportStatusInquiryFee: Long,
    @SerializedName("NajiServicePlateNumbersInquiryFee") val NajiServicePlateNumbersInquiryFee: Long,
    @SerializedName("TrafficFinesInquiryByPlateNumberFee") val TrafficFinesInquiryByPlateNumberFee: Long,
    @SerializedName("TrafficFinesInquiryByPlateNumberNoDetailFee") val TrafficFinesInquiryByPlateNumberNoDetailFee: Long,
    @SerializedName("TrafficFinesInquiryGetImageFee") val TrafficFinesInquiryGetImageFee: Long,
    @SerializedName("TechnicalExaminationCertificateInquiryFee") val TechnicalExaminationCertificateInquiryFee: Long,
    @SerializedName("ThirdPartyInsuranceInquiryFee") val ThirdPartyInsuranceInquiryFee: Long,
    @SerializedName("NajiServicePlateNumberHistoryInquiryFee") val NajiServicePlateNumberHistoryInquiryFee: Long,
    @SerializedName("NajiServiceVehicleAuthenticityInquiryFee") val NajiServiceVehicleAuthenticityInquiryFee: Long,
    @SerializedName("DefaultFee") val DefaultFee: Long = 0,
    @SerializedName("CarAnnualTollBillPaymentFee") val CarAnnualTollBillPaymentFee: Long,
    @SerializedName("CarAnnualTollBillFileRegistrationFee") val CarAnnualTollBillFileRegistrationFee: Long
) {
    // Prints under the label Output rather than the class name, listing every property as
    // name=value in declaration order. Values go through plain string templates, so a Long appears
    // in decimal with no grouping and a leading minus if negative. For example, a CarTaxInquiryFee
    // of 1500 and a Balance of 0 start the text with Output(CarTaxInquiryFee=1500, Balance=0, and
    // the text ends with the CarAnnualTollBillFileRegistrationFee value and a closing parenthesis.
    // A new property must be added here by hand to appear in the output.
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
