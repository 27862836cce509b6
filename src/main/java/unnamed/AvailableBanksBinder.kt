/*
 * Lets callers hold the available-banks sheet's inflater as a plain function from a LayoutInflater
 * to its binding.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the available-banks sheet.
 */
object AvailableBanksBinder : (LayoutInflater) -> AvailableBanksBinding {
    /**
     * The one-argument inflate takes no parent, so the returned root is not attached to any view.
     */
    override fun invoke(inflater: LayoutInflater): AvailableBanksBinding = AvailableBanksBinding.inflate(inflater)
}
