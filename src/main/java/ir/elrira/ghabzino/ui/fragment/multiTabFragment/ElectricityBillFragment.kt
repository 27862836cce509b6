/*
 * Builds the electricity bill screen from two tabs: a paper-bill tab tagged with this product
 * code, and then the electricity inquiry tab.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabFragment

import ir.elrira.ghabzino.ui.base.BaseOneAndTwoInputFragment
import ir.elrira.ghabzino.ui.base.MultiTabFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.ElectricityBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.PaperBillFragment

class ElectricityBillFragment : MultiTabFragment(
) {
    /**
     * The code is fixed, and the empty setter discards any value assigned to it.
     */
    override var product: String
        get() = "ELECTRICITY"
        set(value) {}

    /**
     * The getter builds a new list and new fragment instances each time it is read.
     */
    override val fragmentsList: List<BaseOneAndTwoInputFragment>
        get() = listOf<BaseOneAndTwoInputFragment>(
            PaperBillFragment().apply {
                attachedProduct = product
            },
            ElectricityBillInquiryFragment(),
        )
}
