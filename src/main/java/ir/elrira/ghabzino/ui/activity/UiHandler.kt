package ir.elrira.ghabzino.ui.activity

import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.base.observe

/** What the shown screen displays of the user's data, for the screens that change it (the older payment screen). */
class UiHandler(private val activity: MainActivity) {
    val billsState = BillsState()

    inner class BillsState {
        /** Reads the payment queue again and shows its count on the shown screen's basket. */
        fun refresh() {
            val screen = activity.topFragment as? AyanFragment<*> ?: return
            activity.paymentQueue?.observe { screen.updateBasketBadge(it) }
        }
    }
}

val MainActivity.uiHandler: UiHandler get() = UiHandler(this)
