package ir.elrira.ghabzino.model.api.naji

class TrafficFinesInquiryGetImage {

    data class Input(
            val UniqueID: String
    )

    /**
     * Both images come back as URLs to load, not image data.
     */
    data class Output(
            val PlateImageUrl: String,
            val VehicleImageUrl: String
    ) {
            // The older rows read the fields under these names.
            @get:JvmName("plateImageUrl") val plateImageUrl get() = PlateImageUrl
            @get:JvmName("vehicleImageUrl") val vehicleImageUrl get() = VehicleImageUrl
    }

}
