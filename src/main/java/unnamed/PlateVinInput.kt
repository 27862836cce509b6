package unnamed

data class PlateVinInput(
    @field:JsonField("UniqueToken")
    var UniqueToken: String?,
    @field:JsonField("PlateNumberAndVinAndNationalID")
    val PlateNumberAndVinAndNationalID: String
) {
    override fun toString(): String {
        // The text starts with "Input(" rather than the class name, and a null token prints as
        // "null".
        return "Input(UniqueToken=" + UniqueToken + ", PlateNumberAndVinAndNationalID=" +
            PlateNumberAndVinAndNationalID + ")"
    }
}
