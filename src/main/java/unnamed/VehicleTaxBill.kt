package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Properties map to JSON keys through SerializedName, so renaming a property keeps the wire name.
 * Gson fills these fields without calling the constructor, so a missing key leaves a non-null
 * String as null and Amount or TotalAmount at zero. Title is the only field declared nullable.
 */
data class VehicleTaxBill(
    @SerializedName("Amount")
    val Amount: Long,
    @SerializedName("BillType")
    val BillType: String,
    @SerializedName("BillTypeIcon")
    val BillTypeIcon: String,
    @SerializedName("BillTypeShowName")
    val BillTypeShowName: String,
    @SerializedName("Description")
    val Description: String,
    @SerializedName("HasSettlementCertificate")
    val HasSettlementCertificate: Boolean,
    @SerializedName("OwnerName")
    val OwnerName: String,
    @SerializedName("PaymentStatus")
    val PaymentStatus: String,
    @SerializedName("PaymentStatusShowName")
    val PaymentStatusShowName: String,
    @SerializedName("SettlementCertificateUrl")
    val SettlementCertificateUrl: String,
    @SerializedName("Title")
    val Title: String?,
    @SerializedName("TotalAmount")
    val TotalAmount: Long,
    @SerializedName("TraceNumber")
    val TraceNumber: String,
    @SerializedName("TransactionDateTime")
    val TransactionDateTime: String,
    @SerializedName("TransactionUniqueID")
    val TransactionUniqueID: String,
    @SerializedName("UniqueID")
    val UniqueID: String,
    @SerializedName("ValidForPayment")
    val ValidForPayment: Boolean,
    @SerializedName("VehicleChassisNumber")
    val VehicleChassisNumber: String,
    @SerializedName("VehicleEngineNumber")
    val VehicleEngineNumber: String,
    @SerializedName("VehicleFuelType")
    val VehicleFuelType: String,
    @SerializedName("VehicleModel")
    val VehicleModel: String,
    @SerializedName("VehicleSystem")
    val VehicleSystem: String,
    @SerializedName("VehicleTip")
    val VehicleTip: String,
    @SerializedName("VehicleUsage")
    val VehicleUsage: String
)
