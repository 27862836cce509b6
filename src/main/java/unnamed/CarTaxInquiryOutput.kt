/*
 * Holds a car tax inquiry result as Gson reads it from JSON, with each property bound to a
 * capitalised key such as TotalAmount. It groups the inquiry, its list of VehicleTaxBill entries,
 * and the owner and vehicle details. The same type is nested as the Result of a car tax inquiry
 * history detail in OutputBase2.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field overrides a VehicleTaxResult member, so callers can use either type for car tax
 * results.
 */
data class CarTaxInquiryOutput(
    @SerializedName("Inquiry")
    override val inquiry: Inquiry,
    @SerializedName("Bills")
    override val bills: List<VehicleTaxBill>,
    @SerializedName("OwnerName")
    override val ownerName: String,
    @SerializedName("VehicleChassisNumber")
    override val vehicleChassisNumber: String,
    @SerializedName("VehicleEngineNumber")
    override val vehicleEngineNumber: String,
    @SerializedName("VehicleFuelType")
    override val vehicleFuelType: String,
    @SerializedName("VehicleModel")
    override val vehicleModel: String,
    @SerializedName("VehicleSystem")
    override val vehicleSystem: String,
    @SerializedName("VehicleTip")
    override val vehicleTip: String,
    @SerializedName("VehicleUsage")
    override val vehicleUsage: String,
    @SerializedName("TotalAmount")
    override val totalAmount: Long
) : VehicleTaxResult() {
    /**
     * Replaces the data class default so the dump is labelled Output and uses the JSON key names
     * rather than the property names.
     */
    override fun toString(): String =
        "Output(Inquiry=$inquiry, Bills=$bills, OwnerName=$ownerName, VehicleChassisNumber=$vehicleChassisNumber, VehicleEngineNumber=$vehicleEngineNumber, VehicleFuelType=$vehicleFuelType, VehicleModel=$vehicleModel, VehicleSystem=$vehicleSystem, VehicleTip=$vehicleTip, VehicleUsage=$vehicleUsage, TotalAmount=$totalAmount)"
}
