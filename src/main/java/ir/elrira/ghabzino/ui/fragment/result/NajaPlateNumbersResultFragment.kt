/*
 * Shows the plate numbers an inquiry returned: a count of active plates, a count of revoked ones
 * and the full sorted list in one RecyclerView. All of it is read from plateNumbersResult, which
 * must be set before initInsiderView runs; when it is null the view stays unfilled.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import unnamed.Inquiry
import unnamed.ItemOrderComparator
import unnamed.PlateNumberAdapter
import unnamed.PlateNumbersBinding
import unnamed.PlateNumbersResult
import unnamed.initLayoutManager

class NajaPlateNumbersResultFragment :
    BaseNajiResultFragment<PlateNumbersBinding>() {
    var plateNumbersResult: PlateNumbersResult? = null

    override fun onConfirmAndContinueBtnClicked() {}

    override fun initInsiderView(insiderContentBinding: PlateNumbersBinding) {
        plateNumbersResult?.let { plateNumbersResult ->
            insiderContentBinding.apply {
                // Both counts split the same list on revoked. With five plates of which two are
                // revoked, this shows 3 and the next shows 2, each formatted by the same string
                // resource.
                activePlatesCountTv.text = getString(
                    R.string.plate_numbers_count,
                    plateNumbersResult.plateNumbers.filter { !it.revoked }.size.toString()
                )
                revokedPlatesCountTv.text = getString(
                    R.string.plate_numbers_count,
                    plateNumbersResult.plateNumbers.filter { it.revoked }.size.toString()
                )
                plateNumbersRv.apply {
                    initLayoutManager()
                    // sortedWith returns a new list, so plateNumbersResult keeps its own order,
                    // and selectedPosition is set to NO_POSITION so no row starts selected.
                    adapter = PlateNumberAdapter(
                        plateNumbersResult.plateNumbers.sortedWith(ItemOrderComparator(18)),
                        null
                    ).apply {
                        selectedPosition = RecyclerView.NO_POSITION
                    }
                }
            }
        }
    }

    override val binder: (LayoutInflater) -> PlateNumbersBinding
        get() = PlateNumbersBinding::inflate

    override val inquiryHistory: Inquiry? get() = plateNumbersResult?.inquiry

    override val paymentDetailsVisibility: Boolean get() = false

    override val totalPaymentAmount: Long? get() = null
}
