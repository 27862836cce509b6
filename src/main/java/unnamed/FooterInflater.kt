/*
 * Exposes the bottom bar binding's inflate as a three-argument function object, so it can be
 * passed wherever an inflater function is expected.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.BottomNavigationBinding

/**
 * Inflates the fragments' bottom bar.
 */
object FooterInflater : (LayoutInflater, ViewGroup?, Boolean) -> BottomNavigationBinding {
    /**
     * All three arguments pass through unchanged, and parent may be null.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomNavigationBinding =
        BottomNavigationBinding.inflate(inflater, parent, attachToParent)
}
