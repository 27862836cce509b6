package unnamed

/**
 * Only MobileNumber is required; the other three fields are nullable and print as "null".
 */
data class VehicleRegistrationInput(
    @JsonName("MobileNumber")
    val MobileNumber: String,

    @JsonName("NationalID")
    val NationalID: String?,

    @JsonName("PlateNumber")
    val PlateNumber: String?,

    @JsonName("ProductType")
    val ProductType: String?
) {
    override fun toString(): String {
        return "Input(MobileNumber=${MobileNumber}, NationalID=${NationalID}, PlateNumber=${PlateNumber}, ProductType=${ProductType})"
    }
}
