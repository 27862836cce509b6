/*
 * Holds one access level read through Gson, each property under a SerializedName key equal to its
 * own name. ProsList entries and the two upgrade and update messages are the only values declared
 * nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AccessLevel(
    @SerializedName("Description")
    val Description: String,
    @SerializedName("Title")
    val Title: String,
    @SerializedName("Icon")
    val Icon: String,
    @SerializedName("ProsList")
    val ProsList: List<String?>,
    @SerializedName("Summary")
    val Summary: String,
    @SerializedName("Type")
    val Type: String,
    @SerializedName("SuccessfulUpgradeMessage")
    val SuccessfulUpgradeMessage: String?,
    @SerializedName("AppUpdateRequiredMessage")
    val AppUpdateRequiredMessage: String?,
    @SerializedName("NextLevelStatus")
    val NextLevelStatus: String,
    @SerializedName("Status")
    val Status: String,
    @SerializedName("StatusShowName")
    val StatusShowName: String,
    @SerializedName("PreviousLevelStatus")
    val PreviousLevelStatus: String,
    @SerializedName("TitleSummary")
    val TitleSummary: String,
) {
    /**
     * Has no backing field, so it is worked out from Status on every read. The match is exact and
     * case-sensitive: "complete" or "Complete " give false.
     */
    val IsComplete: Boolean
        @SerializedName("IsComplete") get() {
            return this.Status == "Complete"
        }
}
