/*
 * Displays a vehicle authenticity receipt with no payment step. The caller sets the status text
 * and key-value rows, and initInsiderView renders them into the receipt card. The cart icon is
 * swapped for a share icon that captures that card as a bitmap and shares it. Amount, history and
 * payment details are turned off, and the confirm button does nothing.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import unnamed.DisplayField
import unnamed.InquiryInfo
import unnamed.R
import unnamed.ReceiptInsiderBinding
import unnamed.captureBitmap
import unnamed.initReceiptView
import unnamed.shareImage

class VehicleAuthenticityReceiptFragment :
    BaseResultFragment<ReceiptInsiderBinding>() {
    /**
     * With these empty defaults, the receipt renders blank if the setters are never called.
     */
    private var statusText: String = ""
    private var keyValueItems: List<DisplayField> = emptyList()

    override val binder: (LayoutInflater) -> ReceiptInsiderBinding
        get() = ReceiptInsiderBinding::inflate

    override val cartIconVisibility: Boolean
        get() = true

    override val cartIvDrawable: Int
        get() = R.drawable.ic_share

    /**
     * The bitmap is captured from the card's layout at click time, so it shows whatever is
     * displayed then.
     */
    override val onCartIvClicked: () -> Unit
        get() = {
            val summaryRl = insiderContentBinding.summaryProduct.summaryRl
            shareImage(summaryRl.captureBitmap(), mainActivity)
        }

    override val totalPaymentAmount: Long?
        get() = null

    override val inquiryHistory: InquiryInfo?
        get() = null

    override val paymentDetailsVisibility: Boolean
        get() = false

    override fun initInsiderView(insiderContentBinding: ReceiptInsiderBinding) {
        insiderContentBinding.summaryProduct.initReceiptView(
            mainActivity,
            statusText,
            false,
            null,
            null,
            keyValueItems,
            true,
            false
        )
    }

    override fun onConfirmAndContinueBtnClicked() {}

    fun setStatusText(statusText: String) {
        this.statusText = statusText
    }

    fun setKeyValueItems(keyValueItems: List<DisplayField>) {
        this.keyValueItems = keyValueItems
    }
}
