/*
 * Gson-mapped single boolean flag, printed under its JSON key HasKey.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class HasKeyInput(
    @SerializedName("HasKey")
    val hasKey: Boolean,
) {
    override fun toString(): String = "Input(HasKey=$hasKey)"
}
