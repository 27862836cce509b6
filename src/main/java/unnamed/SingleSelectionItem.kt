/*
 * Gson model of one entry in a single-choice list, carrying display text, integer icon values, an
 * optional icon URL, an identifier and the required inquiry type. isSelected is the only mutable
 * property, so a selection change updates the item in place.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SingleSelectionItem(
    @SerializedName("text") val text: String?,
    @SerializedName("icon") val icon: Int?,
    @SerializedName("iconOff") val iconOff: Int? = null,
    @SerializedName("isSelected") var isSelected: Boolean,
    @SerializedName("inquiryType") val inquiryType: String,
    @SerializedName("iconURL") val iconURL: String? = null,
    @SerializedName("identifier") val identifier: String? = null
) {
    override fun toString(): String {
        return "SingleSelectionItem(text=$text, icon=$icon, iconOff=$iconOff, isSelected=$isSelected, inquiryType=$inquiryType, iconURL=$iconURL, identifier=$identifier)"
    }
}
