package unnamed

import com.google.gson.annotations.SerializedName

/** One row of the yearly tax breakdown of a vehicle bill, amounts in rials. */
data class TaxCalculation(
    @SerializedName("Description") val description: String?,
    @SerializedName("Tax") val tax: Long,
    @SerializedName("TotalFrazzle") val totalFrazzle: Long,
    @SerializedName("Penalty") val penalty: Long,
    @SerializedName("Remain") val remain: Long,
    @SerializedName("Debit") val debit: Long,
    @SerializedName("Credit") val credit: Long,
    @SerializedName("Total") val total: Long
)
