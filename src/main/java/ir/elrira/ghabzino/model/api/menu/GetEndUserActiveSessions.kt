/*
 * Wraps a list of sessions with a separately supplied total count.
 */
package ir.elrira.ghabzino.model.api.menu

class GetEndUserActiveSessions {

    data class Output(
        val ActiveSessions: List<ActiveSession>,
        val TotalSessionsCount: Long
    )
}
