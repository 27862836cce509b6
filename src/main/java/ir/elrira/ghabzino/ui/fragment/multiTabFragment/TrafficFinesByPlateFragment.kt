/*
 * Builds the plate-based traffic fines screen from a paper-bill tab tagged with this product code
 * and a plate-number inquiry tab.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabFragment

import ir.elrira.ghabzino.ui.base.legacy.BaseInputFragment
import ir.elrira.ghabzino.ui.base.MultiTabFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.PaperBillFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.TrafficFinesByPlateNumberFragment

class TrafficFinesByPlateFragment : MultiTabFragment(
) {
    /**
     * This code differs from the barcode-based traffic fines host, and the setter ignores writes.
     */
    override var product: String
        get() = "TRAFFIC_FINES_BY_PLATE"
        set(value) {}

    /**
     * The list holds two entries, and both are built fresh on each access.
     */
    override val fragmentsList: List<BaseInputFragment>
        get() = listOf<BaseInputFragment>(
            PaperBillFragment().apply {
                attachedProduct = product
            },
            TrafficFinesByPlateNumberFragment()
        )
}
