/*
 * Holds three rate-action string constants and an Input that wraps one Action string.
 */
package ir.elrira.ghabzino.model.api

class ReportEndUserRateAction {

    companion object {
        const val LATER_ACTION = "Later"
        const val NEVER_ACTION = "Never"
        const val OK_ACTION = "OK"
    }

    data class Input(
        val Action: String
    )
}
