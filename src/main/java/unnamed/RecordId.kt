/*
 * Gson-mapped record whose private ID field backs IdentifiedRecord's getID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class RecordId(
    @SerializedName("ID")
    private val ID: Long
) : IdentifiedRecord() {
    override fun getID() = ID
}
