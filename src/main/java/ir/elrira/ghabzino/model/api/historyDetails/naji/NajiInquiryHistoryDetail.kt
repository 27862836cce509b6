/*
 * Holds one inquiry history record as a plain data class. It carries shared fields such as amount,
 * date-time, status, title and the query as key-value pairs, plus one output slot for each inquiry
 * kind. Every output slot except the driving licence status and passport status may be null, and
 * those two must be supplied whenever an instance is built.
 */
package ir.elrira.ghabzino.model.api.historyDetails.naji

import ir.elrira.ghabzino.model.api.inquiry.travel.NajiServicePassportStatusInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.CarTaxInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.NajiServiceCarIdentificationDocumentsStatusInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.NajiServiceDrivingLicenseNegativePointInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.NajiServiceDrivingLicenseStatusInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.NajiServicePlateNumbersInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.NajiServiceVehicleAuthenticityInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.TechnicalExaminationCertificateInquiry
import ir.elrira.ghabzino.model.api.inquiry.vehicle.ThirdPartyInsuranceInquiry
import ir.elrira.ghabzino.model.api.naji.TrafficFinesInquiry
import ir.elrira.ghabzino.model.api.naji.TrafficFinesInquiryByPlateNumberNoDetail
import ir.elrira.ghabzino.model.applogic.utils.KeyValue

/**
 * Because this is a data class, equals, hashCode, copy and toString cover every constructor
 * property, including the lists. Two records therefore compare equal only when all of their
 * outputs and lists match. ResultHeader and ResultDetails are the only var properties, so they can
 * be replaced after construction while every other property stays fixed. Both may be null, and
 * ResultDetails holds rows, each row its own list of key-value pairs.
 */
data class NajiInquiryHistoryDetail(
    val Amount: Long,
    val DateTime: String,
    val HasExtraInfo: Boolean,
    val NajiServiceCarIdentificationDocumentsStatus: NajiServiceCarIdentificationDocumentsStatusInquiry.Output?,
    val NajiServiceDrivingLicenseNegativePoint: NajiServiceDrivingLicenseNegativePointInquiry.Output?,
    val NajiServiceDrivingLicenseStatus: NajiServiceDrivingLicenseStatusInquiry.Output,
    val NajiServicePassportStatus: NajiServicePassportStatusInquiry.Output,
    val NajiServicePlateNumbers: NajiServicePlateNumbersInquiry.Output?,
    val NajiServiceVehicleAuthenticityInquiry: NajiServiceVehicleAuthenticityInquiry.Output?,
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
    val UniqueID: String
)
