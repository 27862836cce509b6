/*
 * Response pairing a list of ActiveSession entries with a total session count.
 */
package ir.elrira.ghabzino.model.api

import unnamed.ActiveSession

data class GetEndUserActiveSessionsOutput(
    val ActiveSessions: List<ActiveSession>,
    val TotalSessionsCount: Long
)
