package unnamed

/**
 * Serialized under the key named in JsonName, capitalisation included.
 */
data class PlateAndVinInput(
    @JsonName("PlateNumberAndVin") val PlateNumberAndVin: String
) {
    override fun toString(): String = "Input(PlateNumberAndVin=$PlateNumberAndVin)"
}
