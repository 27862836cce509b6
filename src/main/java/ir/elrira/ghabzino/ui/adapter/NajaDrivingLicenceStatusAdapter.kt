/*
 * Binds each License item into an expandable receipt card. MyExpandableItemAdapter binds the row
 * first, then onBindViewHolder fills the card through bindReceiptResult with a title, two top
 * labels and a list of key/value rows. The activity passed in is used only by the last row's
 * click, which calls trackBarcodeRequest with the activity's ghabzinoApiServer1, the activity
 * itself and the item's barcode.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import components.bindReceiptResult
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.ComponentReceiptResultBinding
import unnamed.shareBarcode as trackBarcodeRequest
import ir.elrira.ghabzino.model.api.inquiry.vehicle.NajiServiceDrivingLicenseStatusInquiry
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.adapter.CommonViewHolder

class NajaDrivingLicenceStatusAdapter(private val ayanActivity: BaseActivity<*>, items: MutableList<NajiServiceDrivingLicenseStatusInquiry.License>) :
    MyExpandableItemAdapter<NajiServiceDrivingLicenseStatusInquiry.License, ComponentReceiptResultBinding>(
        items, onItemClickListener = null) {

    override val expandedLayoutId: Int
        get() = R.id.extraInfoRv

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComponentReceiptResultBinding
        get() = ComponentReceiptResultBinding::inflate

    override val hasRightIndicator: Boolean
        get() = false

    override fun onBindViewHolder(
        holder: CommonViewHolder<NajiServiceDrivingLicenseStatusInquiry.License, ComponentReceiptResultBinding>,
        position: Int,
    ) {
        // super runs before the card content is set, so the base class finishes its own binding of
        // the holder first. The item is then read from itemsToView at the same position.
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            // The type appears twice, as the card title and again as a row in the bottom list.
            // dateTime and validityPeriodInYears are passed through without formatting. The last
            // row's click lambda captures the item from this bind, so a click tracks the barcode
            // of the licence shown in that holder at that moment.
            bindReceiptResult(
                context = holder.itemView.context,
                title = item.type,
                centerImage = false,
                topLeftLabelValue =  KeyValue("صاحب گواهینامه", item.fullName),
                topRightLabelValue = KeyValue("شماره گواهینامه", item.number),
                bottomRightList = mutableListOf(
                    KeyValue("کد ملی", item.nationalID),
                    KeyValue("بارکد گواهینامه", item.barcode),
                    KeyValue("نوع", item.type),
                    KeyValue("تاریخ صدور", item.dateTime),
                    KeyValue("مدت اعتبار", item.validityPeriodInYears),
                    KeyValue("وضعیت", item.status),
                    KeyValue(key = "پیگیری مدارک", value = "پیگیری از پست", textColor = R.color.color_primary, icon = R.drawable.ic_post_tracking, onValueClicked = {
                        trackBarcodeRequest(ayanActivity.ghabzinoApiServer1, ayanActivity, item.barcode)
                    }),
                ),
                divider = true,
            )
        }
    }
}
