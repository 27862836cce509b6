/*
 * Models the detail of a vehicle authenticity inquiry response as Gson reads it. It holds nested
 * records for toll, fine and tax debts, insurance damage, numbering, technical examination and
 * warranty, plus OTP data, a status, a tracking code and an optional receipt URL. Two derived
 * properties wrap existing fields in their own types and are rebuilt from the constructor values
 * on every access.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VehicleAuthenticityInquiryOutputDetail(
    @SerializedName("FreewayTollDebtInfo")
    val FreewayTollDebtInfo: FreewayTollDebtInfo,
    @SerializedName("InsuranceDamageHistoryInfo")
    val InsuranceDamageHistoryInfo: InsuranceDamageHistoryInfo,
    @SerializedName("IsTransferable")
    val IsTransferable: Boolean,
    @SerializedName("NumberingInfo")
    val NumberingInfo: NumberingInfo,
    @SerializedName("OtpReferenceNumber")
    val OtpReferenceNumber: String,
    @SerializedName("OtpRequired")
    val OtpRequired: Boolean,
    @SerializedName("OtpExpirationInSeconds")
    val OtpExpirationInSeconds: Long,
    @SerializedName("ReceiptUrl")
    val ReceiptUrl: String?,
    @SerializedName("Status")
    val Status: String,
    @SerializedName("TechnicalExaminationInfo")
    val TechnicalExaminationInfo: TechnicalExaminationInfo,
    @SerializedName("TrackingCode")
    val TrackingCode: String,
    @SerializedName("TrafficFineDebtInfo")
    val TrafficFineDebtInfo: TrafficFineDebtInfo,
    @SerializedName("TransferTaxDebtInfo")
    val TransferTaxDebtInfo: TransferTaxDebtInfo,
    @SerializedName("WarrantyInfo")
    val WarrantyInfo: WarrantyInfo
) {
    /**
     * This property has no backing field, so each read builds a new TrackingCodeInfo from
     * TrackingCode, and Gson, which reflects over fields, does not see it.
     */
    @get:SerializedName("TrackingCodeInfo")
    val trackingCodeInfo: TrackingCodeInfo
        get() = TrackingCodeInfo(TrackingCode)
    /**
     * Follows the same pattern, wrapping IsTransferable in a new TransferStatusInfo on every read,
     * so a copy() with a different IsTransferable changes this value too.
     */
    @get:SerializedName("TransferStatusInfo")
    val transferStatusInfo: TransferStatusInfo
        get() = TransferStatusInfo(IsTransferable)

    /**
     * The printed name carries a prefix absent from the class name, and the text leaves out both
     * derived properties.
     */
    override fun toString(): String {
        return "NajiServiceVehicleAuthenticityInquiryOutputDetail(FreewayTollDebtInfo=$FreewayTollDebtInfo, InsuranceDamageHistoryInfo=$InsuranceDamageHistoryInfo, IsTransferable=$IsTransferable, NumberingInfo=$NumberingInfo, OtpReferenceNumber=$OtpReferenceNumber, OtpRequired=$OtpRequired, OtpExpirationInSeconds=$OtpExpirationInSeconds, ReceiptUrl=$ReceiptUrl, Status=$Status, TechnicalExaminationInfo=$TechnicalExaminationInfo, TrackingCode=$TrackingCode, TrafficFineDebtInfo=$TrafficFineDebtInfo, TransferTaxDebtInfo=$TransferTaxDebtInfo, WarrantyInfo=$WarrantyInfo)"
    }
}
