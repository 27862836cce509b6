/*
 * Gson-mapped request body carrying a bill identifier, printed as Input(BillUniqueID=...).
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillInput3(
    @SerializedName("BillUniqueID")
    val billUniqueID: String,
) {
    override fun toString(): String {
        return "Input(BillUniqueID=$billUniqueID)"
    }
}
