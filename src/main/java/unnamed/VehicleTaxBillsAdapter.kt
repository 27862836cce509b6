package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The bills of a car or motorcycle tax result: each bill's title (its bill type's name when it has
 * none) and total, the tax calculation button, and the settlement certificate button where the bill
 * has one. Both buttons hand on the bill's unique id.
 */
class VehicleTaxBillsAdapter(
    bills: List<VehicleTaxBill>,
    private val onCalculationClicked: (billUniqueID: String) -> Unit,
    private val onCertificateClicked: (billUniqueID: String) -> Unit
) : BaseItemAdapter<VehicleTaxBill>(bills) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VehicleTaxBillRowBinding =
        { inflater, parent, attach -> VehicleTaxBillRowBinding.inflate(inflater, parent, attach) }

    override fun bindItem(holder: RecyclerViewHolder, position: Int) {
        super.bindItem(holder, position)
        val bill = displayItems[position]
        with(holder.binding as VehicleTaxBillRowBinding) {
            certificateView.visibility = if (bill.hasSettlementCertificate) View.VISIBLE else View.GONE
            titleView.text = bill.title ?: bill.billTypeShowName
            amountView.text = formatAmount(bill.totalAmount, "ریال")
            downloadButton.bindActionButton(
                "دریافت",
                DrawableResources.ic_download_file,
                ColorResources.color_primary,
                StyleIds.ButtonTextStyleSmall,
                DrawableResources.background_outlined_button_radius_8,
                DimenResources.margin_8 to DimenResources.margin_8,
            ) { onCertificateClicked(bill.uniqueID) }
            calculationButton.bindActionButton(
                "محاسبه مالیات",
                DrawableResources.ic_freeway_details,
                ColorResources.color_primary,
                StyleIds.ButtonTextStyleSmall,
                DrawableResources.background_outlined_button_radius_8,
                DimenResources.margin_8 to DimenResources.margin_8,
            ) { onCalculationClicked(bill.uniqueID) }
        }
    }
}
