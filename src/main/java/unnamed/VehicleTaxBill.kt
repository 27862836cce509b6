/*
 * Flat Gson model of one vehicle tax bill, with camelCase Kotlin properties mapped to PascalCase
 * JSON keys through @SerializedName. A property can be renamed without changing the JSON, but
 * editing an annotation string breaks that key's mapping. Amount and TotalAmount are separate Long
 * values, and nothing here works out one from the other. TransactionDateTime stays a raw String
 * and is never parsed.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Title is the only nullable property. With no toString override, the generated one prints every
 * field, including the owner name and the chassis and engine numbers.
 */
data class VehicleTaxBill(
    @SerializedName("Amount")
    val amount: Long,
    @SerializedName("BillType")
    val billType: String,
    @SerializedName("BillTypeIcon")
    val billTypeIcon: String,
    @SerializedName("BillTypeShowName")
    val billTypeShowName: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("HasSettlementCertificate")
    val hasSettlementCertificate: Boolean,
    @SerializedName("OwnerName")
    val ownerName: String,
    @SerializedName("PaymentStatus")
    val paymentStatus: String,
    @SerializedName("PaymentStatusShowName")
    val paymentStatusShowName: String,
    @SerializedName("SettlementCertificateUrl")
    val settlementCertificateUrl: String,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("TotalAmount")
    val totalAmount: Long,
    @SerializedName("TraceNumber")
    val traceNumber: String,
    @SerializedName("TransactionDateTime")
    val transactionDateTime: String,
    @SerializedName("TransactionUniqueID")
    val transactionUniqueID: String,
    @SerializedName("UniqueID")
    val uniqueID: String,
    @SerializedName("ValidForPayment")
    val validForPayment: Boolean,
    @SerializedName("VehicleChassisNumber")
    val vehicleChassisNumber: String,
    @SerializedName("VehicleEngineNumber")
    val vehicleEngineNumber: String,
    @SerializedName("VehicleFuelType")
    val vehicleFuelType: String,
    @SerializedName("VehicleModel")
    val vehicleModel: String,
    @SerializedName("VehicleSystem")
    val vehicleSystem: String,
    @SerializedName("VehicleTip")
    val vehicleTip: String,
    @SerializedName("VehicleUsage")
    val vehicleUsage: String
)
