package unnamed

import android.view.LayoutInflater

/**
 * Holds the inflater of the motor tax result.
 */
object MotorTaxBinder {
    val binder: (LayoutInflater) -> ProductInsiderBinding = ProductInsiderBinding::inflate
}
