package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field overrides a VehicleTaxOutput member, so callers can use either type for car tax
 * results.
 */
data class CarTaxInquiryOutput(
    @SerializedName("Inquiry")
    override val Inquiry: Inquiry,
    @SerializedName("Bills")
    override val Bills: List<VehicleTaxBill>,
    @SerializedName("OwnerName")
    override val OwnerName: String,
    @SerializedName("VehicleChassisNumber")
    override val VehicleChassisNumber: String,
    @SerializedName("VehicleEngineNumber")
    override val VehicleEngineNumber: String,
    @SerializedName("VehicleFuelType")
    override val VehicleFuelType: String,
    @SerializedName("VehicleModel")
    override val VehicleModel: String,
    @SerializedName("VehicleSystem")
    override val VehicleSystem: String,
    @SerializedName("VehicleTip")
    override val VehicleTip: String,
    @SerializedName("VehicleUsage")
    override val VehicleUsage: String,
    @SerializedName("TotalAmount")
    override val TotalAmount: Long
) : VehicleTaxOutput() {
    /**
     * It prints as Output with every field, including the full Bills list.
     */
    override fun toString(): String =
        "Output(Inquiry=$Inquiry, Bills=$Bills, OwnerName=$OwnerName, VehicleChassisNumber=$VehicleChassisNumber, VehicleEngineNumber=$VehicleEngineNumber, VehicleFuelType=$VehicleFuelType, VehicleModel=$VehicleModel, VehicleSystem=$VehicleSystem, VehicleTip=$VehicleTip, VehicleUsage=$VehicleUsage, TotalAmount=$TotalAmount)"
}
