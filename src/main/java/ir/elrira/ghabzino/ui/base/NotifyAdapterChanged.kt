/*
 * Binding action that redraws every selection row after flags change; it does nothing without an
 * adapter.
 */
package ir.elrira.ghabzino.ui.base

import databinding.FragmentCarAnnualTollBinding

object NotifyAdapterChanged : (FragmentCarAnnualTollBinding) -> Unit {
    override fun invoke(binding: FragmentCarAnnualTollBinding) {
        binding.selectionRv.adapter?.notifyDataSetChanged()
    }
}
