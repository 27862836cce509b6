/*
 * Purchase request body with an amount and a purchase key; its TraceNumber also fulfils
 * TraceNumberHolder.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PurchaseRequest(
    @SerializedName("Amount")
    val Amount: Long,
    @SerializedName("PurchaseKey")
    val PurchaseKey: String,
    @SerializedName("TraceNumber")
    override val TraceNumber: String,
) : TraceNumberHolder
