/*
 * Holds one card record that Gson maps field by field from the JSON keys named in each annotation.
 * It defines no toString of its own, so the data-class default prints every field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only ArtWork and TokenUniqueReference are declared nullable.
 */
data class KahrobaCard(
    @SerializedName("ArtWork")
    val ArtWork: String?,
    @SerializedName("CardID")
    val CardID: Long,
    @SerializedName("PanLast4Digit")
    val PanLast4Digit: String,
    @SerializedName("MaskPan")
    val MaskPan: String,
    @SerializedName("PanUniqueReference")
    val PanUniqueReference: String,
    @SerializedName("StatusName")
    val StatusName: String,
    @SerializedName("StatusShowName")
    val StatusShowName: String,
    @SerializedName("TokenUniqueReference")
    val TokenUniqueReference: String?,
    @SerializedName("Favorite")
    val Favorite: Boolean,
    @SerializedName("BankShowName")
    val BankShowName: String
)
