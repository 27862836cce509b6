/*
 * Gson-mapped holder for a birth date kept as a raw string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BirthDateInput(
    @SerializedName("BirthDate")
    val birthDate: String,
) {
    override fun toString(): String = "Input(BirthDate=$birthDate)"
}
