/*
 * Wraps a single Link string in a data class.
 */
package ir.elrira.ghabzino.model.api

data class AnaliseBillNotificationLinkInput(
    val Link: String
)
