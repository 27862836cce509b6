/*
 * Wraps one bill identifier, which Gson reads and writes under the key "UniqueID".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillUniqueId(
    @SerializedName("UniqueID") val UniqueID: String
) {
    override fun toString(): String = "Bill(UniqueID=$UniqueID)"
}
