/*
 * Holds Gson-mapped active sessions and a total count, which is kept as sent rather than computed
 * from the list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SessionsOutput(
    @SerializedName("ActiveSessions")
    val ActiveSessions: List<ActiveSession>,
    @SerializedName("TotalSessionsCount")
    val TotalSessionsCount: Long
) {

    override fun toString(): String {
        return "Output(ActiveSessions=$ActiveSessions, TotalSessionsCount=$TotalSessionsCount)"
    }
}
