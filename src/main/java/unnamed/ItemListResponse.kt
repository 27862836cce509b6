/*
 * Gson-mapped response whose "List" key holds nullable DirectPaymentCard entries.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ItemListResponse(
    @SerializedName("List") val list: List<DirectPaymentCard>?
) {
    override fun toString(): String = "Output(List=$list)"
}
