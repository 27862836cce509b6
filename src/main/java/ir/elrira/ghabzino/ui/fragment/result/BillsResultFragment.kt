/*
 * Shows the bill from the inquiry result as the only row of a list. First it fills the bill's
 * extra summary rows, then it hands the bill to BillListAdapter together with the image-row
 * visibility and the image-click handler from the base class.
 */
package ir.elrira.ghabzino.ui.fragment.result

import unnamed.BillListAdapter
import unnamed.BillsResultInsiderBinding
import unnamed.SummaryItem
import unnamed.setUpRecyclerView

abstract class BillsResultFragment : BillsResultExtendedFragment() {

    /**
     * Passed unchanged to BillListAdapter as its expanded position; subclasses override this to
     * choose the row that starts expanded.
     */
    open val expandedPosition: Int = -1

    override fun initInsiderView(insiderContentBinding: BillsResultInsiderBinding) = with(insiderContentBinding) {

        // With no bill in the output, nothing below runs and the list gets no adapter.
        val fullBill = billResultOutput?.bill ?: return@with

        // Overwrites any earlier extraKeyValue. The address row is added only when the address is
        // non-null, while both date rows are always added, so the list holds two or three items.
        fullBill.extraKeyValue =
            buildList<SummaryItem> {
                fullBill.address?.let {
                    add(
                        SummaryItem("\u0622\u062f\u0631\u0633", it)
                    )
                }
                add(
                    SummaryItem(
                        "\u062a\u0627\u0631\u06cc\u062e \u0642\u0631\u0627\u0626\u062a \u06a9\u0646\u0648\u0646\u06cc",
                        fullBill.currentDate
                    )
                )
                add(
                    SummaryItem(
                        "\u062a\u0627\u0631\u06cc\u062e \u0642\u0631\u0627\u0626\u062a \u067e\u06cc\u0634\u06cc\u0646",
                        fullBill.previousDate
                    )
                )
            }
        // Set up before the adapter is assigned, so the single bill row is laid out by the
        // configured list.
        recyclerView.setUpRecyclerView()
        recyclerView.adapter = BillListAdapter(mutableListOf(fullBill),
            expandedPosition,
            showBillImageRowVisibility,
            {
                onShowBillImageClicked(it)
            })
    }
}
