/*
 * Holds one session entry for JSON through Gson. Each property is bound by @SerializedName to the
 * JSON key of the same name, so renaming a property leaves the wire format unchanged.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The login time stays a raw string and is never parsed. The ID is a Long, and data-class equality
 * compares all eleven fields.
 */
data class ActiveSession(
    @SerializedName("ApplicationType") val ApplicationType: String,
    @SerializedName("ApplicationTypeIcon") val ApplicationTypeIcon: String,
    @SerializedName("ApplicationTypeShowName") val ApplicationTypeShowName: String,
    @SerializedName("ApplicationUniqueToken") val ApplicationUniqueToken: String,
    @SerializedName("ApplicationVersion") val ApplicationVersion: String,
    @SerializedName("Current") val Current: Boolean,
    @SerializedName("ID") val ID: Long,
    @SerializedName("IpAddress") val IpAddress: String,
    @SerializedName("LoginDateTime") val LoginDateTime: String,
    @SerializedName("Name") val Name: String,
    @SerializedName("UserAgent") val UserAgent: String
)
