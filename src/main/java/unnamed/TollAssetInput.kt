package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Tehran municipality property toll inquiry: the property's identification (asset) code.
 */
data class TollAssetInput(
    @SerializedName("IdentificationCode") val IdentificationCode: String
)
