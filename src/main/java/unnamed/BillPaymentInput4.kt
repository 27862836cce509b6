/*
 * Carries a list of BillUniqueId values, a body string and a product type, which Gson maps to the
 * JSON keys Bills, Body and ProductType.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillPaymentInput4(@SerializedName("Bills")
                             val bills: List<BillUniqueId>,
                             @SerializedName("Body")
                             val body: String,
                             @SerializedName("ProductType")
                             val productType: String) {

    override fun toString(): String =
        "Input(Bills=$bills, Body=$body, ProductType=$productType)"
}
