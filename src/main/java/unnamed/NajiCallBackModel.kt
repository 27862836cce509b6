/*
 * Holds a callback payload for Gson and, on construction, stamps it with a random UUID identifier
 * that is not already in ResultUtils.items(). The init block runs generateIdentifier, so each
 * instance gets its identifier as it is built. isConsumed later checks whether that identifier has
 * since appeared in the same items.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import java.util.UUID

data class NajiCallBackModel(
    @SerializedName("dataToSave")
    val dataToSave: String?,
    @SerializedName("source")
    val source: String,
    @SerializedName("endPoint")
    val endPoint: String? = null,
    @SerializedName("product")
    val product: String?,
    @SerializedName("inquiryType")
    val inquiryType: String?,
    @SerializedName("productTitle")
    val productTitle: String?,

    @SerializedName("productEventNameAbbreviation")
    val productEventNameAbbreviation: ProductEventNameAbbreviation,
    @SerializedName("sourceFragmentProductName")
    val sourceFragmentProductName: String? = null,

    ) {

    /** The older wallet screen's model: no title, the default product's event abbreviation. */
    constructor(dataToSave: String?, source: String, endPoint: String?, product: String?, inquiryType: String?) :
        this(dataToSave, source, endPoint, product, inquiryType, null, ProductModel.getDefaultProduct().eventNameAbbreviation)

    /**
     * Declared in the body, so equals, hashCode and toString leave it out. copy() calls the
     * primary constructor, so the new instance gets a fresh identifier. This line must stay above
     * init, or the "" initializer would overwrite the generated value.
     */
    @SerializedName("identifier")
    var identifier: String = ""

    init {
        generateIdentifier()
    }

    /**
     * Tries at most three UUIDs. If all three are already in the items, identifier stays empty.
     */
    private fun generateIdentifier() {
        var isValid = false
        var tries = 0
        while (!isValid && tries < 3) {
            val tempIdentifier = UUID.randomUUID().toString()
            // A null from firstOrNull means no existing item equals the candidate.
            isValid = ResultUtils.items().firstOrNull { it == tempIdentifier } == null
            if (isValid)
                identifier = tempIdentifier
            tries++
        }
    }

    /**
     * An empty identifier counts as not consumed, without scanning the items.
     */
    fun isConsumed() =
        if (identifier.isNotEmpty()) ResultUtils.items().firstOrNull { it == identifier } != null else false

    companion object {
        const val CHARGE_WALLET = "CHARGE_WALLET"
        const val CHARGE_ONLY = "CHARGE_ONLY"
        const val FULL_INQUIRY = "FULL_INQUIRY"


        const val BILL_EXTENDED_INQUIRY = "BILL_EXTENDED_INQUIRY"
        const val BILL_IMAGE = "BILL_IMAGE"
        const val BILL_SETTLEMENT = "BILL_SETTLEMENT"
    }

}
