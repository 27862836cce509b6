/*
 * Builds the barcode-based traffic fines screen from a paper-bill tab tagged with this product
 * code and a fines inquiry tab, and it also holds a nullable basic-info result.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabFragment

import ir.elrira.ghabzino.model.api.GetRahvarBasicInfoOutput
import ir.elrira.ghabzino.ui.base.BaseOneAndTwoInputFragment
import ir.elrira.ghabzino.ui.base.MultiTabFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.PaperBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.TrafficFinesInquiryFragment

class TrafficFinesFragment : MultiTabFragment() {
    /**
     * The value is fixed because writes through the setter have no effect.
     */
    override var product: String
        get() = "TRAFFIC_FINES_BY_BARCODE"
        set(value) {}

    /**
     * This starts as null and holds whatever is assigned to it from outside.
     */
    var getRahvarBasicInfoOutput: GetRahvarBasicInfoOutput? = null

    /**
     * The getter creates new fragments each time it is read.
     */
    override val fragmentsList: List<BaseOneAndTwoInputFragment>
        get() = listOf<BaseOneAndTwoInputFragment>(
            PaperBillFragment().apply {
                attachedProduct = product
            },
            TrafficFinesInquiryFragment()
        )
}
