/*
 * Shows the receipt of a finished card-to-card transfer and lets the user share it. The caller
 * assigns output before onCreate runs. onCreate then shows the receipt button only when a receipt
 * URL exists. Once the bank list arrives from the cache, it fills factorRv with the date, the
 * amount, both cards with their bank icons, the holder name, the reference number and the
 * description. The toolbar share action opens a bottom sheet that sends either a bitmap of
 * viewToShareCl, through shareReceipt, or the result's textToShare.
 */
package ir.elrira.ghabzino.ui.fragment.cardToCard

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import helper.BitmapFileProvider
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentTopUpFactorBinding
import ir.elrira.ghabzino.model.api.ShaparakCardTransferRequest
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.ui.adapter.FactorAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.OptionsSelectionBottomSheet
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.openUrl
import ir.elrira.whygoogle.helper.setVisible
import ir.elrira.whygoogle.helper.setupLinearLayout
import ir.elrira.whygoogle.helper.share
import ir.elrira.whygoogle.helper.show
import unnamed.MenuItem2 as NameShowName

class CardToCardReceiptFragment : AyanFragment<FragmentTopUpFactorBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTopUpFactorBinding
        get() = FragmentTopUpFactorBinding::inflate

    // The title is fixed; assigned values are ignored.
    override var pageTitle: String
        get() = "رسید کارت به کارت"
        set(value) {}

    override fun showBasketIcon() = false

    override fun showShareIcon() = true

    /**
     * Offers two share options, and the picked item's name chooses the branch. A null pick, or any
     * other name, matches neither branch, so nothing is shared.
     */
    override fun getToolbarAction() {
        requireActivity().apply {
            val items = listOf(
                NameShowName(
                    name = "image",
                    showName = "تصویر"
                ),
                NameShowName(
                    name = "text",
                    showName = "متن"
                )
            )
            OptionsSelectionBottomSheet(this, "اشتراک گذاری", items) {
                when (it?.name) {
                    "image" -> {
                        // drawToBitmap throws IllegalStateException if viewToShareCl has not been
                        // laid out yet.
                        shareReceipt(binding.viewToShareCl.drawToBitmap())
                    }
                    "text" -> {
                        // If output or its textToShare is null, the safe calls skip sharing
                        // silently.
                        output?.textToShare?.apply { this.share(requireActivity()) }
                    }
                }
            }.show()
        }
    }

    /**
     * Must be set before onCreate, which reads it once for the button and the list. It is read
     * again on each click and share. While null, the button stays hidden and the list stays empty.
     */
    var output: ShaparakCardTransferRequest.TransferResult? = null

    override fun onCreate() {
        super.onCreate()
        binding.payBtn.setVisible(output?.receiptUrl != null)
        binding.payBtn.text = "دریافت رسید"
        binding.tv1.show()
        binding.tv2.show()
        binding.messageTv.text = "انتقال وجه با موفقیت توسط قبضینو انجام شد."

        binding.factorRv.setupLinearLayout()
        binding.ghabzinoTv.show()
        // A null receiptUrl makes the click do nothing, although the button is hidden in that case
        // anyway.
        binding.payBtn.setOnClickListener {
            output?.receiptUrl?.apply {
                this.openUrl(
                    this@CardToCardReceiptFragment.requireActivity()
                )
            }
        }

        accessViews {
            // Below API 21 the subtract backgrounds are never set, and sub1 and sub2 are hidden
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sub1.setBackgroundResource(R.drawable.ic_subtract)
                sub2.setBackgroundResource(R.drawable.ic_subtract)
            } else {
                sub1.hide()
                sub2.hide()
            }
        }

        // Skipped entirely when cardTransferResult is null. The adapter is only attached inside
        // the callback, so factorRv stays empty until the bank list result arrives.
        output?.cardTransferResult?.apply {
            cache.shaparakGetBankList().getApiResult {
                binding.factorRv.adapter = FactorAdapter(
                    mutableListOf(
                        KeyValue(
                            Key = "تاریخ",
                            Value = transactionDateTime
                        ),
                        KeyValue(
                            Key = "مبلغ",
                            Value = amount.formatAmount()
                        ),
                        KeyValue(
                            stringIcon = it.allList.find { b -> b.ID == sourceBankID }?.icon,
                            Key = "کارت مبدا",
                            Value = sourceMaskedPan
                        ),
                        KeyValue(
                            stringIcon = it.allList.find { b -> b.ID == destinationBankID }?.icon,
                            Key = "کارت مقصد",
                            Value = destinationPan
                        ),
                        KeyValue(
                            Key = "به نام",
                            Value = destinationCardHolderName
                        ),
                        KeyValue(
                            Key = "شماره مرجع",
                            Value = rrn
                        ),
                        KeyValue(
                            Key = "توضیحات",
                            Value = description
                        )
                    )
                )
            }
        }
    }

    private fun shareReceipt(receipt: Bitmap) {
        // Writes the bitmap through BitmapFileProvider under the name receipt.png and sends the
        // returned URI as the stream. The read grant lets the receiving app open that URI.
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            // Assigning flags replaces any earlier flags, so it must come before addFlags.
            // Swapping the two lines would drop the read-URI grant.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(
                Intent.EXTRA_STREAM,
                BitmapFileProvider.getUri(
                    receipt,
                    requireContext(),
                    "receipt.png"
                )
            )
            // The text extra travels along with the image.
            putExtra(
                Intent.EXTRA_TEXT,
                "دانلود اپلیکیشن قبضینو از:\nhttps://app.example"
            )
            type = "image/png"
        }
        // Wrapping the intent in a chooser makes the user pick the target app on every share.
        startActivity(
            Intent.createChooser(
                sharingIntent,
                "به اشتراک\u200cگذاری از طریق"
            )
        )
    }

}
