package unnamed

import android.view.LayoutInflater

/**
 * Holds the inflater of the mobile bill result.
 */
object BillBinder {
    val binder: (LayoutInflater) -> InsiderContentBinding = InsiderContentBinding::inflate
}
