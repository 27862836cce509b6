/*
 * Holds a charge quote mapped by Gson from JSON keys in PascalCase, giving the charge, fee,
 * minimum charge and total each in both euro (as Double) and rial (as Long), plus the rial price
 * per euro. It also carries a description and an endpoint name. The class only carries data and
 * computes nothing from its fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChargeInfo(
    @SerializedName("ChargeAmountInEuro")
    val chargeAmountInEuro: Double,
    @SerializedName("ChargeAmountInRial")
    val chargeAmountInRial: Long,
    @SerializedName("Description")
    val description: String,
    @SerializedName("EndpointName")
    val endpointName: String,
    @SerializedName("FeeAmountInEuro")
    val feeAmountInEuro: Double,
    @SerializedName("FeeAmountInRial")
    val feeAmountInRial: Long,
    @SerializedName("MinimumChargeAmountInEuro")
    val minimumChargeAmountInEuro: Double,
    @SerializedName("MinimumChargeAmountInRial")
    val minimumChargeAmountInRial: Long,
    @SerializedName("PricePerEuroInRial")
    val pricePerEuroInRial: Long,
    @SerializedName("TotalAmountInEuro")
    val totalAmountInEuro: Double,
    @SerializedName("TotalAmountInRial")
    val totalAmountInRial: Long
) {
    /**
     * Labels the text "Output" rather than the class name and uses the JSON key names, so log
     * lines match the raw response fields.
     */
    override fun toString(): String =
        "Output(ChargeAmountInEuro=$chargeAmountInEuro, ChargeAmountInRial=$chargeAmountInRial, " +
            "Description=$description, EndpointName=$endpointName, FeeAmountInEuro=$feeAmountInEuro, " +
            "FeeAmountInRial=$feeAmountInRial, MinimumChargeAmountInEuro=$minimumChargeAmountInEuro, " +
            "MinimumChargeAmountInRial=$minimumChargeAmountInRial, PricePerEuroInRial=$pricePerEuroInRial, " +
            "TotalAmountInEuro=$totalAmountInEuro, TotalAmountInRial=$totalAmountInRial)"
}
