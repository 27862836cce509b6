/*
 * Gson holder for one bill identifier under the "UniqueID" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillUniqueId2(
    @SerializedName("UniqueID")
    val UniqueID: String
) {
    override fun toString(): String = "BillUniqueId(UniqueID=$UniqueID)"
}
