/*
 * Shows a traffic fine inquiry result as a list in which position 0 is a summary row with a
 * select-all checkbox and every later position is a fine card. getItemViewType sends position 0 to
 * view type 0, and getBindingInflater turns that type into the summary binding; every other
 * position gets the card binding. Selection lives on the item objects themselves. selectAll,
 * clearSelection and toggleSelection flip isSelected and then redraw, while updateFirstRow copies
 * counts into the summary item. bindItem takes row data from displayItems and counts fines from
 * items, and it reports taps through the constructor callbacks so the owner can recompute totals
 * and the continue button. Card expansion is tracked by expandedPosition, so that one card at a
 * time stays open.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.gson.reflect.TypeToken
import ir.elrira.whygoogle.helper.delayedTransition as beginTransition
import ir.elrira.whygoogle.helper.changeVisibility
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.isExpanded
import ir.elrira.ghabzino.model.api.inquiry.vehicle.Bill as IssuedFine
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.ComponentVehicleResultSelectionBinding
import ir.elrira.ghabzino.databinding.RowResultTrafficFinesFirstBinding
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.GalleryBottomSheet
import vb.AyanCallStatus
import unnamed.BaseItemAdapter as ResultRecyclerAdapter
import unnamed.RecyclerViewHolder as ResultViewHolder
import components.setupResultCard
import components.setValidForPayment as updatePaymentState
import unnamed.SummaryItem as ResultDetailItem
import unnamed.PaymentItem as SelectableFine
import unnamed.isValidForPayment
import ir.elrira.ghabzino.model.api.naji.TrafficFinesInquiryGetImage.Output as GalleryParameters
import ir.elrira.ghabzino.model.api.naji.TrafficFinesInquiryGetImage.Input as ImageRequest
import ir.elrira.ghabzino.model.api.naji.TrafficFinesDetail as TrafficFine
import unnamed.setEndDrawable

/**
 * The callbacks carry user actions outward. onSelectAllClicked gets the requested checked state,
 * onTotalAmountChanges asks for totals to be recomputed, handleContinueBtnEnable gets whether any
 * payable fine is selected, and onItemSelected gets the tapped fine with its bind position.
 */
class TrafficFinesResultAdapter(
    private val activity: BaseActivity<*>,
    items: List<Any?>,
    private val onSelectAllClicked: (Boolean) -> Unit,
    private val onTotalAmountChanges: () -> Unit,
    private val handleContinueBtnEnable: (Boolean) -> Unit,
    private val onItemSelected: (Any, Int) -> Unit,
) : ResultRecyclerAdapter<Any?>(items, null, 1) {

    companion object

    /**
     * Inflater for view type 0, the summary row. Returning the concrete binding is allowed because
     * it is a subtype of ViewBinding.
     */
    private object TrafficFinesFirstRowInflater : (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RowResultTrafficFinesFirstBinding {
            return RowResultTrafficFinesFirstBinding.inflate(inflater, parent, attachToParent)
        }
    }

    /**
     * Inflater for every card row, which is every view type other than 0.
     */
    private object TrafficFinesVehicleRowInflater : (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentVehicleResultSelectionBinding {
            return ComponentVehicleResultSelectionBinding.inflate(inflater, parent, attachToParent)
        }
    }


    /**
     * Any type other than 0 falls to the card inflater, so this must stay in step with
     * getItemViewType.
     */
    override fun getBindingInflater(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        return if (viewType == 0) TrafficFinesFirstRowInflater else TrafficFinesVehicleRowInflater
    }

    /**
     * The fields are mutable so that updateFirstRow can change the instance already held at
     * items[0] instead of replacing it.
     */
    data class FirstRow(var selectedItemsCount: Int, var totalItemsCount: Int)

    /**
     * Only the two counts are copied into the existing item. If index 0 is not a FirstRow nothing
     * is changed, but position 0 is still redrawn.
     */
    fun updateFirstRow(firstRow: FirstRow) {
        (items[0] as? FirstRow)?.let {
            it.totalItemsCount = firstRow.totalItemsCount
            it.selectedItemsCount = firstRow.selectedItemsCount
        }

        notifyItemChanged(0)
    }

    /**
     * Only payable fines are marked. Unpayable ones keep their current isSelected, and every
     * selection check elsewhere also requires isValidForPayment.
     */
    fun selectAll() {
        items
            .filterIsInstance<SelectableFine>()
            .filter { it.isValidForPayment() }
            .forEach { vehicle ->
                (vehicle as SelectableFine).isSelected = true
            }

        setItems(items)
        // A full redraw lets the summary checkbox and every card pick up the change together.
        notifyDataSetChanged()
    }

    /**
     * Mirror of selectAll. It unselects payable fines only, then redraws the whole list.
     */
    fun clearSelection() {
        items
            .filterIsInstance<SelectableFine>()
            .filter { it.isValidForPayment() }
            .forEach { vehicle ->
                (vehicle as SelectableFine).isSelected = false
            }

        setItems(items)
        notifyDataSetChanged()
    }

    /**
     * The fine is found by id across the whole list, and the first match wins, but position i is
     * what gets redrawn. The caller must therefore pass the position where that id sits.
     */
    fun toggleSelection(id: String, i: Int) {
        val selectableFine = items.find { (it as? SelectableFine)?.id == id } as? SelectableFine

        selectableFine?.isSelected = !selectableFine?.isSelected!!

        notifyItemChanged(i)
    }

    /**
     * Index 0, the summary row, is skipped. For example, with items [summary, A selected and
     * payable, B selected and unpayable, C unselected], the result is [A].
     */
    fun getSelectedItems(): List<Any?> {
        return items.subList(1, items.size).filter {
            it as SelectableFine
            it.isSelected && it.isValidForPayment()
        }
    }

    /**
     * Only position 0 is the summary row, which matches FirstRow being kept at items[0].
     */
    override fun getItemViewType(i: Int): Int {
        return when (i) {
            0 -> 0
            else -> 1
        }
    }

    /**
     * All binding is delegated to bindItem.
     */
    override fun onBindViewHolder(viewHolder: ResultViewHolder, i: Int) {
        val holder = viewHolder as ResultViewHolder

        bindItem(holder, i)
    }

    /**
     * The base implementation runs first. The row is then handled by the type of binding that
     * getBindingInflater created for it, not by its position.
     */
    override fun bindItem(holder: ResultViewHolder, p: Int) {
        super.bindItem(holder, p)

        // Row data comes from displayItems, while the counting and the continue checks below read
        // items.
        val responseData = displayItems[p]

        when (val b = holder.binding) {
            is RowResultTrafficFinesFirstBinding -> {
                // If the summary binding is paired with anything other than a FirstRow, the row is
                // left unbound.
                val first = responseData as? FirstRow ?: return

                // The selected count is shown against the total, both taken from FirstRow rather
                // than recounted here.
                b.selectedCountTv.text =
                    "${first.selectedItemsCount} از ${first.totalItemsCount} جریمه"

                // Counts fines that cannot be paid. For example, 5 fines with 2 unpayable gives 2.
                val unpayableCount = items.filterIsInstance<SelectableFine>().filter { !it.isValidForPayment() }.size
                b.selectAllCheckBox.apply {
                    // When every fine is unpayable there is nothing to select, so the box is
                    // disabled and cleared. For example, totalItemsCount 3 and unpayableCount 3.
                    if (first.totalItemsCount == unpayableCount) {
                        isEnabled = false
                        isChecked = false
                    } else {
                        // This is the number of payable fines not yet selected. Zero means every
                        // payable fine is selected. A value equal to the payable count means nothing
                        // is selected. Anything else shows as indeterminate.
                        // For example, 5 fines with 1 unpayable and 4 selected gives 5 - 1 - 4 =
                        // 0, so the box is checked.
                        when (first.totalItemsCount - unpayableCount - first.selectedItemsCount) {
                            0 -> {
                                isChecked = true
                            }
                            // This case is reached only when selectedItemsCount is 0, because the
                            // outer branch rules out a payable count of zero. For example, 5
                            // fines, 1 unpayable and 0 selected gives 4, which equals 5 - 1.
                            first.totalItemsCount - unpayableCount -> {
                                isChecked = false
                            }
                            else -> {
                                // For example, 5 fines, 1 unpayable and 2 selected gives 2, which
                                // is neither 0 nor 4.
                                setCheckedState(MaterialCheckBox.STATE_INDETERMINATE)
                            }
                        }
                    }

                    // Touches on the checkbox are routed to the row's click handler
                    setOnTouchListener { _, motionEvent ->
                        if (motionEvent.action == MotionEvent.ACTION_UP) {
                            // Clicking only on ACTION_UP turns one press into one click. Returning
                            // true consumes every event, so the box never toggles itself and
                            // changes only when the row is rebound.
                            b.selectAllLayout.performClick()
                        }
                        true
                    }
                }

                b.selectAllLayout.setOnClickListener {
                    // The owner is asked for the opposite of the state shown, then totals are
                    // recomputed. The continue check runs after this callback returns, so it sees
                    // any selection the callback made.
                    onSelectAllClicked.invoke(!b.selectAllCheckBox.isChecked)
                    onTotalAmountChanges.invoke()

                    // The continue button is enabled when any payable item is selected.
                    handleContinueBtnEnable.invoke(items.filterIsInstance<SelectableFine>()
                        .any { vehicle -> vehicle.isSelected && vehicle.isValidForPayment() })
                }

            }
            is ComponentVehicleResultSelectionBinding -> {
                when (responseData) {
                    is TrafficFine -> {
                        val fine = responseData

                        // The lambda is built on each bind so that it captures this fine's
                        // uniqueID. It reaches the card only when fine.hasImage is true.
                        val onCameraBtnClicked: () -> Unit = {
                            with(activity.ghabzinoApiServer1) {
                                val request = ImageRequest(fine.uniqueID)

                                // On success, the plate and vehicle image URLs from the response
                                // open a GalleryBottomSheet.
                                val imageRequestListener = AyanCallStatus<GalleryParameters> {
                                    success {
                                        (it.response?.parameters as GalleryParameters?)?.let { output ->
                                            GalleryBottomSheet(
                                                activity,
                                                output.plateImageUrl,
                                                output.vehicleImageUrl
                                            ).show()
                                        }
                                    }

                                }
                                // Read once so that both request paths below use the same base
                                // URL.
                                val baseUrl = defaultBaseUrl

                                // An invalid user token is refreshed before the image is requested
                                if (!isUserTokenValid(userTokenProvider?.invoke()) && refreshToken != null &&
                                    !userTokenProvider?.invoke().isNullOrEmpty()
                                ) {
                                    // A refresh happens only when a token exists, fails
                                    // isUserTokenValid and a refresher is set. The request runs
                                    // inside the refresh callback, so it is sent after the
                                    // refresh.
                                    refreshToken?.invoke(userTokenProvider?.invoke()) {
                                        callApi(
                                            object : TypeToken<GalleryParameters>() {},
                                            imageRequestListener,
                                            "TrafficFinesInquiryGetImage",
                                            request,
                                            null,
                                            true,
                                            null,
                                            baseUrl
                                        )
                                    }
                                } else {
                                    // When the token is valid or missing, or no refresher is set,
                                    // the same request is sent directly.
                                    callApi(
                                        object : TypeToken<GalleryParameters>() {},
                                        imageRequestListener,
                                        "TrafficFinesInquiryGetImage",
                                        request,
                                        null,
                                        true,
                                        null,
                                        baseUrl
                                    )
                                }

                            }
                        }

                        // Selection is shown and enabled only for payable fines, and
                        // paymentStatusShowName appears only on unpayable ones. detailsExpanded
                        // compares the holder's position with expandedPosition, so a recycled card
                        // shows the expansion state of its new position.
                        b.setupResultCard(
                            context = holder.itemView.context,
                            amount = fine.amount.formatAmount(),
                            isSelected = fine.isSelected && fine.isValidForPayment(),
                            isSelectionEnabled = fine.isValidForPayment(),
                            firstRowVisibility = true,
                            datePrefix = "زمان جریمه:",
                            originDate = fine.dateTime,
                            rows = arrayOf(
                                ResultDetailItem("نوع:", fine.delivery),
                                ResultDetailItem("سریال:", fine.serialNumber),
                                ResultDetailItem("مکان:", fine.locationShowName),
                                ResultDetailItem("شرح تخلف:", fine.type),
                                ResultDetailItem("کد تخلف:", fine.typeCode)
                            ).toList(),
                            rightLabel = if (fine.isValidForPayment()) null else fine.paymentStatusShowName,
                            detailsExpanded = holder.adapterPosition == expandedPosition,
                            seeMoreButtonEnabled = false,
                            onDetailsToggleCallback = DetailsToggleCallback(b, holder, this),
                            onCameraBtnClicked = if (fine.hasImage) onCameraBtnClicked else null,
                            onItemSelectionCallback = { isSelected ->
                                onItemSelected.invoke(fine, p)
                                handleContinueBtnEnable.invoke(items.filterIsInstance<SelectableFine>()
                                    .any { vehicle -> vehicle.isSelected && vehicle.isValidForPayment() })
                            }
                        )
                        // The arrow follows the details list's actual visibility after
                        // setupResultCard: up when expanded, down otherwise.
                        b.detailsDropDownTv.setEndDrawable(if (b.vehicleResultExtraInfoRv.isExpanded()) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)

                        b.updatePaymentState(fine.isValidForPayment())
                    }
                    is IssuedFine -> {
                        // Issued fines use finalValidForPayment instead of isValidForPayment. They
                        // pass no detail rows and no camera or details-toggle callbacks, and they
                        // hide the first row.
                        val fine = responseData

                        b.setupResultCard(
                            context = holder.itemView.context,
                            amount = fine.amount.formatAmount(),
                            isSelected = fine.isSelected && fine.finalValidForPayment,
                            isSelectionEnabled = fine.finalValidForPayment,
                            firstRowVisibility = false,
                            datePrefix = "تاریخ:",
                            originDate = fine.issueDateTime,
                            rows = null,
                            rightLabel = if (!fine.finalValidForPayment) fine.paymentStatusShowName else null,
                            onItemSelectionCallback = { isSelected ->
                                onItemSelected.invoke(fine, p)
                                handleContinueBtnEnable.invoke(items.filterIsInstance<SelectableFine>()
                                    .any { vehicle -> vehicle.isSelected && vehicle.isValidForPayment() })
                            }
                        )
                    }
                }
            }
        }

    }

    /**
     * Toggles the tapped card's details in place with a transition. If a different card was open,
     * that position is rebound so that setupResultCard draws it collapsed, which keeps one card
     * open at a time.
     */
    private inner class DetailsToggleCallback(
        private val b: ComponentVehicleResultSelectionBinding,
        private val holder: ResultViewHolder,
        private val p: TrafficFinesResultAdapter
    ) :
        (Boolean) -> Unit {
        override fun invoke(isToggled: Boolean) {

            b.root.beginTransition()
            b.vehicleResultExtraInfoRv.changeVisibility(!b.vehicleResultExtraInfoRv.isExpanded())
            b.detailsDropDownTv.setEndDrawable(if (b.vehicleResultExtraInfoRv.isExpanded()) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
            // For example, with card 3 open and card 5 tapped, position 3 is notified and
            // expandedPosition becomes 5. Tapping 5 again collapses it and sets NO_POSITION.
            if (holder.adapterPosition != expandedPosition && expandedPosition != RecyclerView.NO_POSITION) {
                p.notifyItemChanged(expandedPosition)
            }
            // Visibility is read after the toggle, so the new state is what gets recorded.
            expandedPosition = if (b.vehicleResultExtraInfoRv.isExpanded()) holder.adapterPosition else RecyclerView.NO_POSITION
        }
    }

    /**
     * Holds the position of the open card, or RecyclerView.NO_POSITION when none is open. It
     * starts at 1, so the first card below the summary row binds expanded.
     */
    private var expandedPosition = 1
}
