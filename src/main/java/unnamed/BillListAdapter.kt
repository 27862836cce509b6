/*
 * Binds each FullBill into a list row showing extra info as key-value rows, a title, the amount in
 * rials, the payment date, the payment status and an optional download-image button. The
 * constructor chosen fixes how titles are built, and tapping the download button hands that row's
 * bill to the listener.
 */
package unnamed

class BillListAdapter : BaseItemAdapter<FullBill> {
    // 0: items titled with their full name, 1: items titled with their billing period
    @JvmField
    val mode: Int
    @JvmField
    val showDownload: Boolean
    @JvmField
    val listener: BillActionListener
    @JvmField
    var displayMode: Int = 0

    /**
     * Used for the billing-period view: sets mode 1, so titles read mid-term or end-of-term, and
     * leaves displayMode at 0.
     */
    constructor(
        list: MutableList<FullBill>,
        showDownload: Boolean,
        listener: DownloadListener
    ) : super(list, ItemBillBinding::inflate, 0) {
        mode = 1
        this.showDownload = showDownload
        this.listener = listener
        displayMode = 0
    }

    override fun bindItem(holder: RecyclerViewHolder, position: Int) {
        super.bindItem(holder, position)
        val item = items[position]
        val binding = holder.binding as ItemBillBinding
        binding.extraInfoList.apply {
            prepare()
            // A new ResultRowAdapter is set on every bind, so a recycled row never keeps another
            // bill's extra info.
            adapter = ResultRowAdapter(item.getExtraInfoItemsAsKeyValue(), null, 5)
        }
        binding.titleText.text = if (mode == 0) {
            item.fullName
        } else if (item.midTerm) {
            "میان\u200cدوره"
        } else {
            "پایان\u200cدوره"
        }
        binding.amountText.text = item.amount.formatAmount("ریال")
        binding.dateText.text = item.paymentDate

        // The status text is flagged whenever the bill is not valid for payment.
        showStatus(binding.statusText, item.paymentStatusShowName, !item.isValidForPayment)

        // Only the download area is hidden when showDownload is false; the button below is still
        // bound either way.
        binding.downloadLayout.setVisible(showDownload)

        val downloadImageButtonColor = ColorResources.color_primary
        val downloadImageButtonTextAppearance = StyleIds.ButtonTextStyleSmall
        val downloadImageButtonMargins = DimenResources.margin_8 to DimenResources.margin_8
        val downloadImageButtonBackground = DrawableResources.background_outlined_button_radius_8

        binding.downloadButton.bindActionButton(
            "دریافت تصویر",
            DrawableResources.ic_bill_download_image,
            downloadImageButtonColor,
            downloadImageButtonTextAppearance,
            downloadImageButtonBackground,
            downloadImageButtonMargins,
        ) {
            // The lambda captures the item bound at this position, so the listener gets that row's
            // own bill.
            listener.onDownload(item)
        }
    }

    /**
     * Used for the named view: mode 0 titles each row with the bill's full name, and displayMode
     * is stored as given.
     */
    constructor(
        list: MutableList<FullBill>,
        displayMode: Int,
        showDownload: Boolean,
        listener: DownloadListener
    ) : super(list, ItemBillBinding::inflate, 0) {
        mode = 0
        this.showDownload = showDownload
        this.listener = listener
        this.displayMode = displayMode
    }
}
