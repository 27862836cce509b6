package unnamed

import android.view.View

// The button rows of the in-app payment list (BillDetailsAdapter).

/**
 * Shows the button's layout while shown is true and takes it out (GONE) otherwise: the OTP button
 * is shown while no countdown runs, as the list's tick update does.
 */
fun ButtonBinding.setHidden(shown: Boolean) {
    layout.visibility = if (shown) View.VISIBLE else View.GONE
}

fun ButtonBinding.hideButton() {
    layout.visibility = View.GONE
}

fun ButtonBinding.showButton() {
    layout.visibility = View.VISIBLE
}
