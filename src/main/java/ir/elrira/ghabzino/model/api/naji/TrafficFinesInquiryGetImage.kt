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
            val plateImageUrl get() = PlateImageUrl
            val vehicleImageUrl get() = VehicleImageUrl
    }

}
