/*
 * Gson-mapped payload holding a bill list, a product type and a trace number, the last exposed
 * through TraceNumberHolder.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillsInput(
    @SerializedName("Bills") val bills: List<BillPaymentRequest.PreCheckBill>,
    @SerializedName("ProductType") val productType: String,
    @SerializedName("TraceNumber") override val TraceNumber: String
) : TraceNumberHolder {

    /**
     * The printed label is "Input", not the class name.
     */
    override fun toString(): String =
        "Input(Bills=$bills, ProductType=$productType, TraceNumber=$TraceNumber)"
}
