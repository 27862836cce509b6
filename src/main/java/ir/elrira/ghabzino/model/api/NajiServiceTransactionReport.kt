/*
 * Holds one transaction report as parsed under the server's capitalized field names, and gives
 * Java callers lower-case getters under their older names. Most getters hand the stored value back
 * as is. The ones built on readAs turn a nested output into another model type by writing it to
 * JSON and parsing that JSON again. These conversions run again on every call, and their results
 * are not cached.
 */
package ir.elrira.ghabzino.model.api

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import ir.elrira.ghabzino.model.constant.KeyValue
import unnamed.InquiryOutput2
import unnamed.InquiryResult3
import unnamed.InquiryResult4
import unnamed.LicenseOutput
import unnamed.Output3

/**
 * A data class, so equals, hashCode and copy use only these constructor properties, not the
 * getters below. A nullable field is null when the report carries no result of that kind.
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
    @get:JvmName("amount") val amount get() = Amount
    @get:JvmName("dateTime") val dateTime get() = DateTime
    @get:JvmName("hasExtraInfo") val hasExtraInfo get() = HasExtraInfo
    @get:JvmName("najiServiceCarIdentificationDocumentsStatus") val najiServiceCarIdentificationDocumentsStatus get() = NajiServiceCarIdentificationDocumentsStatus
    /**
     * Gives null when the stored output is null. Otherwise it returns a new Output3 parsed from
     * that output's JSON each time it is read.
     */
    @get:JvmName("najiServiceDrivingLicenseNegativePoint") val najiServiceDrivingLicenseNegativePoint get() = NajiServiceDrivingLicenseNegativePoint.readAs<Output3>()
    @get:JvmName("najiServiceDrivingLicenseStatus") val najiServiceDrivingLicenseStatus get() = NajiServiceDrivingLicenseStatus.readAs<LicenseOutput>()
    @get:JvmName("najiServicePlateNumbers") val najiServicePlateNumbers get() = NajiServicePlateNumbers
    /**
     * The declared type is InquiryResult4, so callers never see the private subclass.
     */
    @get:JvmName("carTaxInquiry") val carTaxInquiry: InquiryResult4? get() = CarTaxInquiry.readAs<CarTaxResult>()
    @get:JvmName("technicalExaminationCertificateInquiry") val technicalExaminationCertificateInquiry get() = TechnicalExaminationCertificateInquiry.readAs<InquiryResult3>()
    @get:JvmName("thirdPartyInsuranceInquiry") val thirdPartyInsuranceInquiry get() = ThirdPartyInsuranceInquiry.readAs<InquiryOutput2>()
    @get:JvmName("paymentWarning") val paymentWarning get() = PaymentWarning
    @get:JvmName("paymentWarningDescription") val paymentWarningDescription get() = PaymentWarningDescription
    // As the lists' adapters take them.
    @get:JvmName("resultDetails") @set:JvmName("resultDetails") var resultDetails get() = ResultDetails?.map { it.toMutableList() }?.toMutableList(); set(value) { ResultDetails = value }
    /**
     * Each read returns a new mutable copy, so edits to it do not reach the report until the list
     * is assigned back through the setter. The setter stores the given list itself.
     */
    @get:JvmName("resultHeader") @set:JvmName("resultHeader") var resultHeader get() = ResultHeader?.toMutableList(); set(value) { ResultHeader = value }
    @get:JvmName("status") val status get() = Status
    @get:JvmName("title") val title get() = Title
    @get:JvmName("trafficFinesInquiryByPlateNumber") val trafficFinesInquiryByPlateNumber get() = TrafficFinesInquiryByPlateNumber
    @get:JvmName("trafficFinesInquiryByPlateNumberNoDetail") val trafficFinesInquiryByPlateNumberNoDetail get() = TrafficFinesInquiryByPlateNumberNoDetail
    @get:JvmName("type") val type get() = Type
    @get:JvmName("typeShowName") val typeShowName get() = TypeShowName
    @get:JvmName("uniqueID") val uniqueID get() = UniqueID
}

/** The car tax answer as the car tax result screen takes it. */
private class CarTaxResult : InquiryResult4()

/**
 * A report's output as the newer result screens' model of it: the same JSON, read under the
 * server's names (as the client reads its answers).
 */
private inline fun <reified T> Any?.readAs(): T? = this?.let {
    /**
     * Both writing and parsing use UPPER_CAMEL_CASE. Under that policy a field named plateNumber
     * in T is read from the key "PlateNumber", so capitalized server names line up with camel-case
     * fields. A field of T that matches no key in the JSON keeps the value it has after Gson
     * constructs T.
     */
    GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create().run { fromJson(toJson(it), T::class.java) }
}
