/*
 * Supplies the security screen's view-binding factory as one shared function object, which passes
 * the inflater, optional container and attach flag straight to FragmentSecurityBinding.inflate.
 */
package ir.elrira.ghabzino.ui.fragment.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.FragmentSecurityBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSecurityBinding {
    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentSecurityBinding {
        return FragmentSecurityBinding.inflate(layoutInflater, container, attachToParent)
    }
}
