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
