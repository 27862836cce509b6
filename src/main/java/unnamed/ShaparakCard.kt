/*
 * Gson-mapped bank card entry with bank and card IDs, a name, masked and full PAN, and flags for
 * default, favorite, PIN and edit options.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * IDs and PAN fields are read-only, while name, description and flags are var so callers can
 * change them in place. Both option flags default to true only when a Kotlin caller omits them.
 */
data class ShaparakCard(
    @SerializedName("BankID")
    val BankID: Long,

    @SerializedName("CardID")
    val CardID: Long,

    @SerializedName("CardName")
    var CardName: String,

    @SerializedName("Default")
    var Default: Boolean,

    @SerializedName("Description")
    var Description: String?,

    @SerializedName("Favorite")
    var Favorite: Boolean,

    @SerializedName("MaskedPan")
    val MaskedPan: String?,

    @SerializedName("Pan")
    val Pan: String?,

    @SerializedName("hasPinOption")
    var hasPinOption: Boolean = true, // Default is true
    @SerializedName("hasEditOption")
    var hasEditOption: Boolean = true // Default is true
)
