package unnamed

data class ImageUrlsOutput(
    @JsonName("PlateImageUrl")
    val plateImageUrl: String,
    @JsonName("VehicleImageUrl")
    val vehicleImageUrl: String
) {
    /**
     * Labels follow the JSON names, and the prefix is Output rather than the class name.
     */
    override fun toString(): String =
        "Output(PlateImageUrl=$plateImageUrl, VehicleImageUrl=$vehicleImageUrl)"
}
