/*
 * Builds the fixed-line bill screen from two tabs: a paper-bill tab tagged with this product code,
 * followed by the fixed-line inquiry tab.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabFragment

import ir.elrira.ghabzino.ui.base.legacy.BaseInputFragment
import ir.elrira.ghabzino.ui.base.MultiTabFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.FixedLineBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.PaperBillFragment

class FixedLineBillFragment : MultiTabFragment(
) {
    /**
     * Assignments are ignored, so this always reads back as the same code.
     */
    override var product: String
        get() = "FIXED_LINE"
        set(value) {}

    override val fragmentsList: List<BaseInputFragment>
        get() = listOf<BaseInputFragment>(
            PaperBillFragment().apply {
                // Every host shown passes its own code into PaperBillFragment here.
                attachedProduct = product
            },
            FixedLineBillInquiryFragment()
        )
}
