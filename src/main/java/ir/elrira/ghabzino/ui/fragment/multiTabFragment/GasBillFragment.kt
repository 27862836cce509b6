/*
 * Builds the gas bill screen from a paper-bill tab tagged with this product code, followed by the
 * gas inquiry tab.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabFragment

import ir.elrira.ghabzino.ui.base.BaseOneAndTwoInputFragment
import ir.elrira.ghabzino.ui.base.MultiTabFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.GasBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.PaperBillFragment

class GasBillFragment : MultiTabFragment(
) {
    override var product: String
        get() = "GAS"
        set(value) {}

    /**
     * The list is rebuilt on each access, so every read gives fresh fragments and carries over no
     * state from an earlier read.
     */
    override val fragmentsList: List<BaseOneAndTwoInputFragment>
        get() = listOf<BaseOneAndTwoInputFragment>(
            PaperBillFragment().apply {
                attachedProduct = product
            },
            GasBillInquiryFragment()
        )
}
