package components

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ir.elrira.ghabzino.databinding.ComponentVehicleResultSelectionBinding
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.ghabzino.ui.adapter.DottedKeyValueAdapter

/**
 * A fine's or bill's card: its amount, the selection box (checked when selected), the date with
 * its label, the detail rows (shown when given), the status when it can't be paid (errorMessage),
 * the waiter, and the camera button when the item has images. A tap on the box or the card calls
 * onCallClick; showRightSection hides the box's side when false.
 */
fun ComponentVehicleResultSelectionBinding.bind(
    context: Context,
    amount: String,
    isSelected: Boolean,
    showRightSection: Boolean,
    dateTimeLabel: String,
    dateTime: String?,
    extraInfo: List<KeyValue>?,
    errorMessage: String?,
    showProgress: Boolean,
    cameraBtnClickListener: (() -> Unit)?,
    onCallClick: () -> Unit
) {
    // A card has no select-all header.
    selectAllLayout.visibility = View.GONE
    amountTv.text = amount
    selectCb.visibility = if (showRightSection) View.VISIBLE else View.GONE
    selectCb.isChecked = isSelected
    selectCb.setOnClickListener { onCallClick() }
    vehicleResultSelectionRl.setOnClickListener { onCallClick() }
    dateLabelTv.text = dateTimeLabel
    dateTv.text = dateTime
    detailsDropDownTv.visibility = if (extraInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
    vehicleResultExtraInfoRv.layoutManager = LinearLayoutManager(context)
    vehicleResultExtraInfoRv.adapter = DottedKeyValueAdapter(extraInfo.orEmpty().toMutableList())
    statusTv.visibility = if (errorMessage == null) View.GONE else View.VISIBLE
    statusTv.text = errorMessage
    progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
    cameraIv.visibility = if (cameraBtnClickListener == null) View.GONE else View.VISIBLE
    cameraIv.setOnClickListener { cameraBtnClickListener?.invoke() }
}

/** An item that can't be paid can't be selected: its box is disabled and its status shown. */
fun ComponentVehicleResultSelectionBinding.setValidForPayment(isValidForPayment: Boolean) {
    selectCb.isEnabled = isValidForPayment
    if (isValidForPayment) statusTv.visibility = View.GONE
}

/**
 * A fine's or bill's card of the older results: the amount, the selection box (enabled only when
 * the item can be selected; a tap hands the new state to onItemSelectionCallback), the date after
 * its prefix, the status label (rightLabel, hidden when null) and the camera button when given.
 * firstRowVisibility shows the details toggle, which opens the rows (open at first with
 * detailsExpanded) through onDetailsToggleCallback; with seeMoreButtonEnabled a tap on the card
 * toggles them too.
 */
fun ComponentVehicleResultSelectionBinding.setupResultCard(
    context: Context,
    amount: String,
    isSelected: Boolean,
    isSelectionEnabled: Boolean,
    firstRowVisibility: Boolean,
    datePrefix: String,
    originDate: String?,
    rows: List<KeyValue>?,
    rightLabel: String?,
    detailsExpanded: Boolean = false,
    seeMoreButtonEnabled: Boolean = false,
    onDetailsToggleCallback: ((Boolean) -> Unit)? = null,
    onCameraBtnClicked: (() -> Unit)? = null,
    onItemSelectionCallback: (Boolean) -> Unit
) {
    selectAllLayout.visibility = View.GONE
    amountTv.text = amount
    selectCb.visibility = View.VISIBLE
    selectCb.isChecked = isSelected
    selectCb.isEnabled = isSelectionEnabled
    selectCb.setOnClickListener { onItemSelectionCallback(selectCb.isChecked) }
    dateLabelTv.text = datePrefix
    dateTv.text = originDate
    statusTv.visibility = if (rightLabel == null) View.GONE else View.VISIBLE
    statusTv.text = rightLabel
    progressBar.visibility = View.GONE
    cameraIv.visibility = if (onCameraBtnClicked == null) View.GONE else View.VISIBLE
    cameraIv.setOnClickListener { onCameraBtnClicked?.invoke() }
    detailsDropDownTv.visibility = if (firstRowVisibility) View.VISIBLE else View.GONE
    vehicleResultExtraInfoRv.layoutManager = LinearLayoutManager(context)
    vehicleResultExtraInfoRv.adapter = DottedKeyValueAdapter(rows.orEmpty().toMutableList())
    vehicleResultExtraInfoRv.visibility = if (firstRowVisibility && detailsExpanded) View.VISIBLE else View.GONE
    val toggle = View.OnClickListener { onDetailsToggleCallback?.invoke(vehicleResultExtraInfoRv.visibility != View.VISIBLE) }
    detailsDropDownTv.setOnClickListener(toggle)
    vehicleResultSelectionRl.setOnClickListener(if (seeMoreButtonEnabled && firstRowVisibility) toggle else null)
}
