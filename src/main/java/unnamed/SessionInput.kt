/*
 * Wraps one numeric session ID, sent as JSON under SessionID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SessionInput(
    @SerializedName("SessionID") val sessionID: Long
) {
    override fun toString(): String = "Input(SessionID=$sessionID)"
}
