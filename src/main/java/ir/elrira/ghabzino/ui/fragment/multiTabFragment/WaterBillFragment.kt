/*
 * Builds the water bill screen from two tabs: a paper-bill tab tagged with this product code, then
 * the water inquiry tab.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabFragment

import ir.elrira.ghabzino.ui.base.BaseOneAndTwoInputFragment
import ir.elrira.ghabzino.ui.base.MultiTabFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.PaperBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.WaterBillInquiryFragment

class WaterBillFragment : MultiTabFragment(
) {
    /**
     * The setter discards its argument, so this stays constant.
     */
    override var product: String
        get() = "WATER"
        set(value) {}

    /**
     * This is recomputed on every read and produces new fragment instances each time.
     */
    override val fragmentsList: List<BaseOneAndTwoInputFragment>
        get() = listOf<BaseOneAndTwoInputFragment>(
            PaperBillFragment().apply {
                attachedProduct = product
            },
            WaterBillInquiryFragment()
        )
}
