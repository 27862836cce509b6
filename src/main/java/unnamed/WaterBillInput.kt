/*
 * Wraps a water bill ID; with no @SerializedName, serializers use the property name.
 */
package unnamed

data class WaterBillInput(
    val WaterBillID: String
) {
    override fun toString(): String = "Input(WaterBillID=$WaterBillID)"
}
