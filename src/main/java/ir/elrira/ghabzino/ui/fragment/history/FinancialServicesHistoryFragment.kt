/*
 * Provides the financial services history screen, giving AyanFragment its page title and view
 * binding. Typing a search key does nothing here, and a click on the filter icon only shows a
 * fixed message.
 */
package ir.elrira.ghabzino.ui.fragment.history

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.FragmentFinancialServicesHistoryBinding
import ir.elrira.ghabzino.ui.base.AyanFragment

class FinancialServicesHistoryFragment : AyanFragment<FragmentFinancialServicesHistoryBinding>() {
    fun onSearchKeyTyped(s: String) {

    }

    fun onFilterIconClicked() {
        showMessage("three")
    }

    override var pageTitle: String
        get() = "خدمات مالی"
        set(value) {}

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFinancialServicesHistoryBinding
        get() = FragmentFinancialServicesHistoryBinding::inflate
}
