/*
 * Shows a bottom sheet where the user picks how to inquire about a car's freeway tolls, then
 * reports the choice through one of two callbacks. onCreate draws the plate, fills a two-row list
 * and wires both the row taps and the confirm button. A row tap records its position in
 * selectedItemPosition, and the confirm button reads that field after dismissing the sheet. The
 * order of the rows in the list therefore has to match the position branches in the confirm
 * handler.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.CarPlateNumber
import unnamed.FreewayTollBinder
import unnamed.SelectInquiryTypeBinding
import unnamed.StringIds
import unnamed.SummaryItem
import unnamed.SummaryItemAdapter
import unnamed.figureOutUIByRoll
import unnamed.setItem1
import unnamed.setUpButton
import unnamed.setUpRecyclerView

class SelectFreewayTollInquiryTypeBottomSheet(private val activity: BaseActivity<*>, private val plateNumber: CarPlateNumber,
                                              private val onDetailsFreewayTollInquirySelected: () -> Unit, private val onNoDetailsFreewayTollInquirySelected: () -> Unit) :
        BaseBottomSheet<SelectInquiryTypeBinding>(activity) {
    /**
     * Starts at 0, so confirming without tapping any row runs the no-details callback.
     */
    private var selectedItemPosition: Int = 0
    override val title: String get() = activity.getString(StringIds.select_freeway_toll_inquiry_type)
    override val binder: (LayoutInflater) -> SelectInquiryTypeBinding
        get() = FreewayTollBinder

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            makaniPlateNumberSegment.figureOutUIByRoll()
            makaniPlateNumberSegment.setItem1(plateNumber)
            title.text = activity.getString(StringIds.you_are_inquiring_freeway_toll_for_this_vehicle, activity.getString(StringIds.car))
            selectInquiryTypesRecyclerView.setUpRecyclerView()

            // Index 0 is the summary option and index 1 the detailed one; reordering these rows
            // changes which callback the confirm button calls.
            val items = listOf(
                    SummaryItem(key = activity.getString(StringIds.summary_freeway_toll),
                            value = activity.getString(StringIds.summary_freeway_toll_description),
                            isBold = true),
                    SummaryItem(key = activity.getString(StringIds.freeway_toll_with_details),
                            value = activity.getString(StringIds.needs_owner_national_id_and_mobile_number),
                            isBold = false,
                            tag = activity.getString(StringIds.most_used))
            )
            // The highlight is moved by the item's key, while the branch choice on confirm uses
            // the row position.
            selectInquiryTypesRecyclerView.adapter = SummaryItemAdapter(items) { item, holder, position ->
                (selectInquiryTypesRecyclerView.adapter as? SummaryItemAdapter)?.changeSelectedItem(item?.key.orEmpty())
                selectedItemPosition = position
            }
            confirmBt.setUpButton(activity.getString(StringIds.confirm)) {
                // The sheet is closed before the callback runs, so the callback can open the next
                // screen without this sheet on top.
                dismiss()
                // Any position other than 0 or 1 closes the sheet without calling either callback.
                when (selectedItemPosition) {
                    0 -> onNoDetailsFreewayTollInquirySelected()
                    1 -> onDetailsFreewayTollInquirySelected()
                }
            }
        }
    }
}
