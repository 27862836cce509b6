/*
 * Holds the texts and a visibility flag for a wallet result screen, mapped from capitalized JSON
 * keys by Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Output2(
    @SerializedName("BackDescription")
    val backDescription: String,
    @SerializedName("CloseDescription")
    val CloseDescription: String,
    @SerializedName("ShowDescription")
    val showDescription: Boolean,
    @SerializedName("Title")
    val Title: String,
    @SerializedName("WalletReciptDescription")
    val WalletReciptDescription: String
) {
    /**
     * Replaces the generated text form, labelling each value with its JSON key name.
     */
    override fun toString(): String =
        "Output(BackDescription=$backDescription, CloseDescription=$CloseDescription, " +
            "ShowDescription=$showDescription, Title=$Title, WalletReciptDescription=$WalletReciptDescription)"
}
