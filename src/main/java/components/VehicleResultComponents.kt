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
    showCard(amount, isSelected, dateTimeLabel, dateTime, errorMessage)
    selectCb.visibility = if (showRightSection) View.VISIBLE else View.GONE
    selectCb.setOnClickListener { onCallClick() }
    vehicleResultSelectionRl.setOnClickListener { onCallClick() }
    detailsDropDownTv.visibility = if (extraInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
    vehicleResultExtraInfoRv.layoutManager = LinearLayoutManager(context)
    vehicleResultExtraInfoRv.adapter = DottedKeyValueAdapter(extraInfo.orEmpty().toMutableList())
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
    showCard(amount, isSelected, datePrefix, originDate, rightLabel)
    selectCb.visibility = View.VISIBLE
    selectCb.isEnabled = isSelectionEnabled
    selectCb.setOnClickListener { onItemSelectionCallback(selectCb.isChecked) }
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

/**
 * What every card of this row shows: no select-all header (a card stands alone), the amount, the
 * selection box's state, the date under its label, and the status text, shown only when given.
 */
internal fun ComponentVehicleResultSelectionBinding.showCard(amount: String, isSelected: Boolean, dateLabel: String, date: String?, status: String?) {
    selectAllLayout.visibility = View.GONE
    amountTv.text = amount
    selectCb.isChecked = isSelected
    dateLabelTv.text = dateLabel
    dateTv.text = date
    statusTv.text = status
    statusTv.visibility = if (status == null) View.GONE else View.VISIBLE
}
