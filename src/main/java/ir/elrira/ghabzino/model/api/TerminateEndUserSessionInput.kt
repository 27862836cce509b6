/*
 * Wraps the numeric ID of the end-user session that a terminate request targets.
 */
package ir.elrira.ghabzino.model.api

data class TerminateEndUserSessionInput(
    val SessionID: Long
)
