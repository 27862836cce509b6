package ir.elrira.pushsdk.model

import com.google.gson.annotations.SerializedName
import ir.elrira.pushsdk.model.action.TargetedClassAction

/**
 * One push message as the server sends it in the "message" field of the FCM data, and as the
 * inbox keeps it. id is the FCM message id; seen is set on the device only.
 */
data class Message(
    @SerializedName("ID") var id: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Body") val body: String? = null,
    @SerializedName("Image") val image: String? = null,
    @SerializedName("SendDateTime") var sendDateTime: String? = null,
    @SerializedName("Action") val action: TargetedClassAction.Model? = null,
    @SerializedName("Buttons") val buttons: List<Button>? = null,
    @SerializedName("Seen") var seen: Boolean = false
) {
    data class Button(
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Action") val action: TargetedClassAction.Model? = null
    )
}
