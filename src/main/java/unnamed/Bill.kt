package unnamed

import com.google.gson.annotations.SerializedName

data class Bill(
        @SerializedName("Amount") val Amount: Long,
        @SerializedName("BillType") val BillType: String,
        @SerializedName("BillTypeIcon") val BillTypeIcon: String,
        @SerializedName("BillTypeShowName") val BillTypeShowName: String,
        @SerializedName("Description") val Description: String,
        @SerializedName("HasSettlementCertificate") val HasSettlementCertificate: Boolean,
        @SerializedName("OwnerName") val OwnerName: String,
        @SerializedName("PaymentStatus") val PaymentStatus: String,
        @SerializedName("PaymentStatusShowName") val PaymentStatusShowName: String,
        @SerializedName("SettlementCertificateUrl") val SettlementCertificateUrl: String?,
        @SerializedName("Title") val Title: String,
        @SerializedName("TotalAmount") val TotalAmount: Long,
        @SerializedName("Fee") val Fee: Long,
        @SerializedName("TraceNumber") val TraceNumber: String,
        @SerializedName("TransactionDateTime") val TransactionDateTime: String,
        @SerializedName("TransactionUniqueID") val TransactionUniqueID: String,
        @SerializedName("UniqueID") val UniqueID: String,
        @SerializedName("ValidForPayment") val ValidForPayment: Boolean,
        @SerializedName("VehicleChassisNumber") val VehicleChassisNumber: String,
        @SerializedName("VehicleEngineNumber") val VehicleEngineNumber: String,
        @SerializedName("VehicleFuelType") val VehicleFuelType: String,
        @SerializedName("VehicleModel") val VehicleModel: String,
        @SerializedName("VehicleSystem") val VehicleSystem: String,
        @SerializedName("VehicleTip") val VehicleTip: String,
        @SerializedName("VehicleUsage") val VehicleUsage: String
) {
    // Written by hand to keep the generated data class layout, "Bill(name=value, ...)", with all
    // 25 properties in declaration order. Any new property must be appended here too, or it won't
    // appear.
    override fun toString(): String {
        return buildString {
            append("Bill(")
            append("Amount=")
            append(Amount)
            append(", BillType=")
            append(BillType)
            append(", BillTypeIcon=")
            append(BillTypeIcon)
            append(", BillTypeShowName=")
            append(BillTypeShowName)
            append(", Description=")
            append(Description)
            append(", HasSettlementCertificate=")
            append(HasSettlementCertificate)
            append(", OwnerName=")
            append(OwnerName)
            append(", PaymentStatus=")
            append(PaymentStatus)
            append(", PaymentStatusShowName=")
            append(PaymentStatusShowName)
            append(", SettlementCertificateUrl=")
            // A missing certificate URL prints as the text "null", not as an empty value.
            append(SettlementCertificateUrl)
            append(", Title=")
            append(Title)
            append(", TotalAmount=")
            append(TotalAmount)
            append(", Fee=")
            append(Fee)
            append(", TraceNumber=")
            append(TraceNumber)
            append(", TransactionDateTime=")
            append(TransactionDateTime)
            append(", TransactionUniqueID=")
            append(TransactionUniqueID)
            append(", UniqueID=")
            append(UniqueID)
            append(", ValidForPayment=")
            append(ValidForPayment)
            append(", VehicleChassisNumber=")
            append(VehicleChassisNumber)
            append(", VehicleEngineNumber=")
            append(VehicleEngineNumber)
            append(", VehicleFuelType=")
            append(VehicleFuelType)
            append(", VehicleModel=")
            append(VehicleModel)
            append(", VehicleSystem=")
            append(VehicleSystem)
            append(", VehicleTip=")
            append(VehicleTip)
            append(", VehicleUsage=")
            append(VehicleUsage)
            append(")")
        }
    }
}
