/*
 * Builds the mobile bill screen from two tabs: a paper-bill tab that carries this product code,
 * then the mobile inquiry tab.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabFragment

import ir.elrira.ghabzino.ui.base.legacy.BaseInputFragment
import ir.elrira.ghabzino.ui.base.MultiTabFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.MobileBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.PaperBillFragment

class MobileBillFragment : MultiTabFragment(
) {
    /**
     * The value is constant because the setter ignores its argument.
     */
    override var product: String
        get() = "MOBILE"
        set(value) {}

    /**
     * Each read creates new fragment instances rather than reusing earlier ones.
     */
    override val fragmentsList: List<BaseInputFragment>
        get() = listOf<BaseInputFragment>(
            PaperBillFragment().apply {
                attachedProduct = product
            },
            MobileBillInquiryFragment(),
        )
}
