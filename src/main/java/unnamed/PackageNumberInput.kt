/*
 * Holds one package number, which Gson maps to and from the JSON key PackageNumber.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PackageNumberInput(
    @SerializedName("PackageNumber")
    val PackageNumber: String
) {
    override fun toString(): String = "Input(PackageNumber=$PackageNumber)"
}
