package unnamed

import com.google.gson.annotations.SerializedName

/**
 * This mirrors the server JSON. Each amount appears twice: Euro values as Double, Rial values as
 * Long. PricePerEuroInRial is given alongside, so Euro and Rial amounts come from the server and
 * are not derived here.
 */
data class ChargeInfo(
    @SerializedName("ChargeAmountInEuro")
    val ChargeAmountInEuro: Double,
    @SerializedName("ChargeAmountInRial")
    val ChargeAmountInRial: Long,
    @SerializedName("Description")
    val Description: String,
    @SerializedName("EndpointName")
    val EndpointName: String,
    @SerializedName("FeeAmountInEuro")
    val FeeAmountInEuro: Double,
    @SerializedName("FeeAmountInRial")
    val FeeAmountInRial: Long,
    @SerializedName("MinimumChargeAmountInEuro")
    val MinimumChargeAmountInEuro: Double,
    @SerializedName("MinimumChargeAmountInRial")
    val MinimumChargeAmountInRial: Long,
    @SerializedName("PricePerEuroInRial")
    val PricePerEuroInRial: Long,
    @SerializedName("TotalAmountInEuro")
    val TotalAmountInEuro: Double,
    @SerializedName("TotalAmountInRial")
    val TotalAmountInRial: Long
) {
    /**
     * Every field prints under the generic label "Output", so the class name never appears in
     * logs.
     */
    override fun toString(): String =
        "Output(ChargeAmountInEuro=$ChargeAmountInEuro, ChargeAmountInRial=$ChargeAmountInRial, " +
            "Description=$Description, EndpointName=$EndpointName, FeeAmountInEuro=$FeeAmountInEuro, " +
            "FeeAmountInRial=$FeeAmountInRial, MinimumChargeAmountInEuro=$MinimumChargeAmountInEuro, " +
            "MinimumChargeAmountInRial=$MinimumChargeAmountInRial, PricePerEuroInRial=$PricePerEuroInRial, " +
            "TotalAmountInEuro=$TotalAmountInEuro, TotalAmountInRial=$TotalAmountInRial)"
}
