/*
 * Binding action passed to accessViews that moves input focus to the city-code field.
 */
package ir.elrira.ghabzino.ui.base

import ir.elrira.whygoogle.helper.focus
import databinding.FragmentCarAnnualTollBinding

object FocusCityCodeAction : (FragmentCarAnnualTollBinding) -> Unit {
    override fun invoke(binding: FragmentCarAnnualTollBinding) {
        binding.cityCodeEt.focus()
    }
}
