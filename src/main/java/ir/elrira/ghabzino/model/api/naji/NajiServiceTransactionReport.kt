/*
 * Holds one transaction report: shared fields such as amount, status, type and the query key-value
 * pairs, plus one slot per inquiry kind for that inquiry's typed output. Most slots are nullable,
 * but the driving-license-status and passport-status outputs are not, so whoever builds a report
 * must supply both. ResultDetails and ResultHeader are the only var properties, so only they can
 * be reassigned after construction. date is computed from DateTime on each read.
 */
package ir.elrira.ghabzino.model.api.naji

import ir.elrira.ghabzino.model.api.inquiry.travel.NajiServicePassportStatusInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.CarTaxInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.NajiServiceCarIdentificationDocumentsStatusInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.NajiServiceDrivingLicenseNegativePointInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.NajiServiceDrivingLicenseStatusInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.NajiServicePlateNumbersInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.TechnicalExaminationCertificateInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.ThirdPartyInsuranceInquiry
import ir.elrira.ghabzino.model.applogic.utils.KeyValue

/**
 * Value equality and copy() cover every constructor property, including the nullable inquiry
 * outputs, but not date, which is declared in the body.
 */
data class NajiServiceTransactionReport(
    val Amount: Long,
    val DateTime: String,
    val HasExtraInfo: Boolean,
    val NajiServiceCarIdentificationDocumentsStatus: NajiServiceCarIdentificationDocumentsStatusInquiry.Output?,
    val NajiServiceDrivingLicenseNegativePoint : NajiServiceDrivingLicenseNegativePointInquiry.Output?,
    val NajiServiceDrivingLicenseStatus: NajiServiceDrivingLicenseStatusInquiry.Output,
    val NajiServicePassportStatus: NajiServicePassportStatusInquiry.Output,
    val NajiServicePlateNumbers: NajiServicePlateNumbersInquiry.Output?,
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
    val TrafficFinesInquiryByPlateNumber: TrafficFinesInquiry.Output?,
    val TrafficFinesInquiryByPlateNumberNoDetail: TrafficFinesInquiryByPlateNumberNoDetail.Output?,
    val Type: String,
    val TypeIcon: String,
    val TypeShowName: String,
    val UniqueID: String,
) {
    /**
     * Keeps the text before the first space, so a value with no space comes back whole and an
     * empty DateTime yields an empty string.
     */
    val date : String get() = DateTime.split(" ").firstOrNull() ?: ""
}
