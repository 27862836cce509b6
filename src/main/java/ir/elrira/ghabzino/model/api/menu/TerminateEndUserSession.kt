/*
 * Wraps one SessionID, a Long like ActiveSession.ID, as input.
 */
package ir.elrira.ghabzino.model.api.menu

class TerminateEndUserSession {

    data class Input(
        val SessionID: Long
    )
}
