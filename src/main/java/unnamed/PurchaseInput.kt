package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names give the field keys. toString labels the value "Input" instead of using the class
 * name.
 */
public data class PurchaseInput(@field:SerializedName("Body") public val body: String, @field:SerializedName("PurchaseType") public val purchaseType: String) {
    override fun toString(): String = "Input(Body=$body, PurchaseType=$purchaseType)"
}
