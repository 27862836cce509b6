package unnamed

import com.google.gson.annotations.SerializedName

data class ReactivationInfo(
    @SerializedName("CanRequestReactivation")
    val CanRequestReactivation: Boolean,
    @SerializedName("Description")
    val Description: String,
    @SerializedName("Action")
    val Action: String,
    @SerializedName("SourcePanCount")
    val SourcePanCount: Long
) {
    /** The server lets this user ask for reactivation, so the card flow must sign in again. */
    val needsReactivation: Boolean get() = CanRequestReactivation

    /**
     * Prints all four fields under the generic "Output" label, not the class name.
     */
    override fun toString(): String =
        "Output(CanRequestReactivation=$CanRequestReactivation, Description=$Description, Action=$Action, SourcePanCount=$SourcePanCount)"
}
