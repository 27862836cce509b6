/*
 * Gson-mapped holder for one image URL taken from the "BillImageUrl" field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillImageOutput(
    @SerializedName("BillImageUrl")
    val billImageUrl: String
) {
    override fun toString(): String = "Output(BillImageUrl=$billImageUrl)"
}
