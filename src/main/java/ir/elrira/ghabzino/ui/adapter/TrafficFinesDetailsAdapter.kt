/*
 * Lists traffic fine details as expandable, selectable cards. SelectableExpandableAdapter gets no
 * click listener here. The card's call action reports the item through onItemSelected, and the
 * drop-down text view opens or closes the extra-info list. Each bind fills the vehicle result
 * component with the amount, the date, five labelled fields and the payment validity. For fines
 * with an image, a camera button asks the server for image URLs and opens them in a
 * GalleryBottomSheet.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import components.bind
import components.setValidForPayment
import helper.setDrawable
import vb.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.ComponentVehicleResultSelectionBinding
import ir.elrira.ghabzino.model.api.naji.TrafficFinesDetail
import ir.elrira.ghabzino.model.api.naji.TrafficFinesInquiryGetImage
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.ghabzino.model.applogic.utils.SelectableItem
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.GalleryBottomSheet
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.b

/**
 * activity is kept both to reach ghabzinoApiServer1 and to host the GalleryBottomSheet.
 */
class TrafficFinesDetailsAdapter(
    private val activity: BaseActivity<*>, items: List<SelectableItem>,
    private val onItemSelected: (SelectableItem) -> Unit
) : SelectableExpandableAdapter<ComponentVehicleResultSelectionBinding>(items, null) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComponentVehicleResultSelectionBinding
        get() = ComponentVehicleResultSelectionBinding::inflate

    /**
     * detailsDropDownTv is the view whose tap toggles expansion.
     */
    override fun expandViewHandlerId(): Int? = R.id.detailsDropDownTv

    /**
     * vehicleResultExtraInfoRv is the part shown or hidden by expansion.
     */
    override val expandedLayoutId: Int
        get() = R.id.vehicleResultExtraInfoRv
    /**
     * Turns off the base adapter's right indicator; the arrow set in changeExpandAndCollapseStatus
     * shows the state instead.
     */
    override val hasRightIndicator: Boolean
        get() = false

    override fun onBindViewHolder(
        holder: CommonViewHolder<SelectableItem, ComponentVehicleResultSelectionBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val currentItem = itemsToView[position]
        if (currentItem is TrafficFinesDetail) {
            // The callback is built on every bind and captures this fine's uniqueID. The request
            // is sent only when the camera button is tapped.
            val onCameraBtnClickedCallback = {
                activity.ghabzinoApiServer1.ayanCall<TrafficFinesInquiryGetImage.Output>(
                    AyanCallStatus {
                        // Only success is handled here. If the response or its parameters are
                        // null, no sheet is shown.
                        success { wrappedPackage ->
                            wrappedPackage.response?.parameters?.let { output ->
                                GalleryBottomSheet(activity, output.plateImageUrl, output.vehicleImageUrl).show()
                            }
                        }
                    },
                    "TrafficFinesInquiryGetImage",
                    TrafficFinesInquiryGetImage.Input(currentItem.uniqueID)
                )
            }
            holder.mainView.apply {
                // errorMessage is null for a payable fine and the payment status text otherwise.
                // The camera listener is null when hasImage is false. onCallClick looks up the
                // item by adapterPosition at tap time rather than the bound position, so it
                // reports the current item after list changes. getOrNull skips the callback when
                // the position is -1 or out of range.
                bind(
                    holder.itemView.context,
                    currentItem.amount.b(),
                    currentItem.isSelected,
                    showRightSection = true,
                    dateTimeLabel = "زمان جریمه:",
                    dateTime = currentItem.dateTime,
                    extraInfo = arrayListOf(
                        KeyValue("نوع:", currentItem.delivery),
                        KeyValue("سریال:", currentItem.serialNumber),
                        KeyValue("مکان:", currentItem.locationShowName),
                        KeyValue("شرح تخلف:", currentItem.type),
                        KeyValue("کد تخلف:", currentItem.typeCode)
                    ),
                    errorMessage = if (currentItem.isValidForPayment) null else currentItem.paymentStatusShowName,
                    showProgress = false,
                    cameraBtnClickListener = if (currentItem.hasImage) onCameraBtnClickedCallback else null,
                    onCallClick = { itemsToView.getOrNull(holder.adapterPosition)?.let { onItemSelected.invoke(it) } }
                )
                // Runs after bind, so the validity styling is applied on top of what bind set.
                setValidForPayment(currentItem.isValidForPayment)
            }
        }
    }

    override fun changeExpandAndCollapseStatus(
        holder: CommonViewHolder<SelectableItem, ComponentVehicleResultSelectionBinding>,
        shouldExpand: Boolean
    ) {
        // Lets the base class expand or collapse first, then shows an up arrow when expanded and a
        // down arrow when collapsed.
        super.changeExpandAndCollapseStatus(holder, shouldExpand)
        holder.mainView.detailsDropDownTv.apply {
            setDrawable(
                if (shouldExpand) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            )
        }
    }
}
