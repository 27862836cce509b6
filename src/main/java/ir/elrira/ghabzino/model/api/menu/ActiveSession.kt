/*
 * Describes one session; because it is a data class, two instances are equal only when all eleven
 * fields match.
 */
package ir.elrira.ghabzino.model.api.menu

data class ActiveSession (
    val ApplicationType: String,
    val ApplicationTypeIcon: String,
    val ApplicationTypeShowName: String,
    val ApplicationUniqueToken: String,
    val ApplicationVersion: String,
    val Current: Boolean,
    val ID: Long ,
    val IpAddress: String,
    val LoginDateTime: String,
    val Name: String,
    val UserAgent: String
    )
