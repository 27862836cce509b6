package unnamed

data class ProductTypeInput(
    @i55("ProductType")
    val ProductType: String
) {
    /**
     * Prints as Input(...), the same label the other request classes use.
     */
    override fun toString(): String = "Input(ProductType=$ProductType)"
}
