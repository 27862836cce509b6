/*
 * Holds the wallet balance and the per-inquiry fees reported for the Naji service, and maps an
 * inquiry type string to the fee that applies to it. Output carries only Long values, and
 * getProductFee picks one of them by exact string match.
 */
package ir.elrira.ghabzino.model.api.naji

public class GetNajiServiceWalletInfo {
    public data class Output(
        val CarTaxInquiryFee: Long,
        val Balance: Long,
        val MotorTrafficFinesInquiryByPlateNumberFee: Long,
        val MotorTrafficFinesInquiryByPlateNumberNoDetailFee: Long,
        val NajiServiceCarIdentificationDocumentsStatusInquiryFee: Long,
        val NajiServiceDrivingLicenseNegativePointInquiryFee: Long,
        val NajiServiceDrivingLicenseStatusInquiryFee: Long,
        val NajiServicePassportStatusInquiryFee: Long,
        val NajiServicePlateNumbersInquiryFee: Long,
        val TrafficFinesInquiryByPlateNumberFee: Long,
        val TrafficFinesInquiryByPlateNumberNoDetailFee: Long,
        val TrafficFinesInquiryGetImageFee: Long,
        val TechnicalExaminationCertificateInquiryFee: Long,
        val ThirdPartyInsuranceInquiryFee: Long

    ) {
        /**
         * Matching is exact and case-sensitive. The two aggregate traffic-fine names and plain
         * "TrafficFinesInquiryByPlateNumber" share TrafficFinesInquiryByPlateNumberFee, while
         * "AggregateMotorTrafficFinesInquiryByPlateNumber" takes the motor fee. A null, unknown or
         * differently cased type, such as "carTaxInquiry", falls to else and also yields
         * TrafficFinesInquiryByPlateNumberFee, so the caller gets no signal that the type was
         * unrecognized. Balance is never returned here.
         */
        fun getProductFee(inquiryType: String?) =
            when (inquiryType) {
                "AggregateTrafficFinesInquiryByPlateNumber" -> TrafficFinesInquiryByPlateNumberFee
                "TrafficFinesInquiryByPlateNumber" -> TrafficFinesInquiryByPlateNumberFee
                "AggregateAllTrafficFinesInquiryByPlateNumber" -> TrafficFinesInquiryByPlateNumberFee
                "AggregateMotorTrafficFinesInquiryByPlateNumber" -> MotorTrafficFinesInquiryByPlateNumberFee
                "TrafficFinesInquiryByPlateNumberNoDetail" -> TrafficFinesInquiryByPlateNumberNoDetailFee
                "MotorTrafficFinesInquiryByPlateNumber" -> MotorTrafficFinesInquiryByPlateNumberFee
                "MotorTrafficFinesInquiryByPlateNumberNoDetail" -> MotorTrafficFinesInquiryByPlateNumberNoDetailFee
                "CarTaxInquiry" -> CarTaxInquiryFee
                "NajiServiceCarIdentificationDocumentsStatusInquiry" -> NajiServiceCarIdentificationDocumentsStatusInquiryFee
                "NajiServiceDrivingLicenseNegativePointInquiry" -> NajiServiceDrivingLicenseNegativePointInquiryFee
                "TechnicalExaminationCertificateInquiry" -> TechnicalExaminationCertificateInquiryFee
                "ThirdPartyInsuranceInquiry" -> ThirdPartyInsuranceInquiryFee
                "NajiServicePlateNumbersInquiry" -> NajiServicePlateNumbersInquiryFee
                else -> TrafficFinesInquiryByPlateNumberFee
            }


    }
}
