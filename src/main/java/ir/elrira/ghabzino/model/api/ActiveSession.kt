/*
 * Holds one login session as plain data: app type and version, unique token, IP address, login
 * time, name and user agent.
 */
package ir.elrira.ghabzino.model.api

data class ActiveSession(
    val ApplicationType: String,
    val ApplicationTypeIcon: String,
    val ApplicationTypeShowName: String,
    val ApplicationUniqueToken: String,
    val ApplicationVersion: String,
    val Current: Boolean,
    val ID: Long,
    val IpAddress: String,
    val LoginDateTime: String,
    val Name: String,
    val UserAgent: String
)
