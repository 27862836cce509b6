/*
 * Request shape for reporting an end user's rating choice; Action is a plain String, so the
 * constants below are not enforced.
 */
package ir.elrira.ghabzino.model.api.rating

class ReportEndUserRateAction {
    data class Input(
        val Action: String
    )

    companion object {
        const val NEVER_ACTION = "Never"
        const val LATER_ACTION = "Later"
        const val OK_ACTION = "OK"
    }
}
