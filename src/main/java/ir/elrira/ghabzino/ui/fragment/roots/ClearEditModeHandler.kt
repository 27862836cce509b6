/*
 * Handles a Void response by switching the history list out of edit mode and then fetching payment
 * history again.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.ui.adapter.NewHistoryAdapter

class ClearEditModeHandler(private val fragment: HistoryFragment) : (WrappedPackage<*, Void>) -> Unit {
    override fun invoke(it: WrappedPackage<*, Void>) {
        // apply has no safe call, so the block runs even when parameters are null.
        it.response?.parameters.apply {
            (fragment.binding.recyclerView.adapter as? NewHistoryAdapter)?.changeEditMode(false)
            fragment.getPaymentHistory()
        }
    }
}
