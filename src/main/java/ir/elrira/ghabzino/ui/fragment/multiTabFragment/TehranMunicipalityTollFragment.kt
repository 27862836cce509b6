/*
 * Builds the Tehran municipality toll screen from two tabs: a paper-bill tab tagged with this
 * product code, followed by the toll inquiry tab.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabFragment

import ir.elrira.ghabzino.ui.base.BaseOneAndTwoInputFragment
import ir.elrira.ghabzino.ui.base.MultiTabFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.PaperBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.TehranMunicipalityTollInquiryFragment

class TehranMunicipalityTollFragment : MultiTabFragment(
) {
    /**
     * The empty setter drops assigned values, so reads always return this code.
     */
    override var product: String
        get() = "TEHRAN_MUNICIPALITY_TOLL"
        set(value) {}

    /**
     * This is a getter, so each read makes a new list and new fragments, and the paper-bill tab's
     * product is assigned again every time.
     */
    override val fragmentsList: List<BaseOneAndTwoInputFragment>
        get() = listOf<BaseOneAndTwoInputFragment>(
            PaperBillFragment().apply {
                attachedProduct = product
            },
            TehranMunicipalityTollInquiryFragment()
        )
}
