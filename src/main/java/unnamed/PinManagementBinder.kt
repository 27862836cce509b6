/*
 * Turns a layout inflater into the PIN management content binding, usable wherever an
 * inflater-to-binding function is expected.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the Kahroba PIN management.
 */
object PinManagementBinder : (LayoutInflater) -> PinManagementContentBinding {
    override fun invoke(inflater: LayoutInflater): PinManagementContentBinding = PinManagementContentBinding.inflate(inflater)
}
