/*
 * Failure callback with an empty body, so failures passed to it have no effect.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.ayanModel.Failure

internal object FailureIgnoringHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
