/*
 * Wraps one Name string as the only input value.
 */
package ir.elrira.ghabzino.model.api.menu

class RenameEndUserCurrentSession {

    data class Input(
        val Name: String
    )
}
