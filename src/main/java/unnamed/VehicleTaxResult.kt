package unnamed

/**
 * A vehicle transfer tax inquiry's result, for car or motorcycle: the vehicle, its owner, its
 * bills and their total.
 */
abstract class VehicleTaxResult {
    abstract val inquiry: Inquiry
    abstract val bills: List<VehicleTaxBill>
    abstract val ownerName: String
    abstract val vehicleChassisNumber: String
    abstract val vehicleEngineNumber: String
    abstract val vehicleFuelType: String
    abstract val vehicleModel: String
    abstract val vehicleSystem: String
    abstract val vehicleTip: String
    abstract val vehicleUsage: String
    abstract val totalAmount: Long
}
