/*
 * Holds an Inquiry, a list of VehicleTaxBill, the owner's name, descriptive vehicle strings and a
 * Long total amount. Every property overrides a member of VehicleTaxResult, so code written
 * against that base type reads these values. Gson fills each property from the capitalized JSON
 * key named in its annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode compare all eleven constructor properties, including the
 * full bills list.
 */
data class VehicleInquiryOutput(@SerializedName("Inquiry")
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
    override val totalAmount: Long) :VehicleTaxResult() {

    /**
     * Prints every property in constructor order under its JSON key name, prefixed with Output
     * rather than the class name.
     */
    override fun toString(): String =
        "Output(Inquiry=$inquiry, Bills=$bills, OwnerName=$ownerName, VehicleChassisNumber=$vehicleChassisNumber, " +
            "VehicleEngineNumber=$vehicleEngineNumber, VehicleFuelType=$vehicleFuelType, VehicleModel=$vehicleModel, " +
            "VehicleSystem=$vehicleSystem, VehicleTip=$vehicleTip, VehicleUsage=$vehicleUsage, TotalAmount=$totalAmount)"
}
