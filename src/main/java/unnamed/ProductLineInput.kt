package unnamed

/**
 * Single-key input, serialized under "LineNumberAndProductCode" exactly as written.
 */
data class ProductLineInput(
    @JsonName("LineNumberAndProductCode") val LineNumberAndProductCode: String
) {
    override fun toString(): String = "Input(LineNumberAndProductCode=$LineNumberAndProductCode)"
}
