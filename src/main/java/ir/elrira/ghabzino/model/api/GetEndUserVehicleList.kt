package ir.elrira.ghabzino.model.api

/**
 * Groups the Input, Output and Vehicle entities for this api. Input.InquiryType is a nullable
 * String, while Vehicle.InquiryType is an Int.
 */
class GetEndUserVehicleList {
    /**
     * this entity is input entity for GetEndUserVehicleList api calling
     */
    data class Input(
        val InquiryType: String?
    )

    /**
     * this entity is output entity for GetEndUserVehicleList api calling
     */
    data class Output(
        val VehicleList: List<Vehicle>,
        val VehicleListCount: Long
    )

    /**
     * this entity contain data from GetEndUserVehicleList
     */
    data class Vehicle(
        val InquiryDescription: String,
        val InquiryFavorite: Boolean,
        val InquiryID: Long,
        val InquiryType: Int,
        val InquiryTypeName: String,
        val InquiryValue: String,
        val PlateNumber: String,
        val PlateNumberShowName: String
    )
}
