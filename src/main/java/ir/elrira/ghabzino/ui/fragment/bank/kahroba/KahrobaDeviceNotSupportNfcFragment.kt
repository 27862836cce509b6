/*
 * Shows a message screen saying the phone has no NFC support, built on the input-fragment base
 * with inquiry history and the choose event turned off. The action button is enabled as soon as
 * the fragment is created, and pressing it pops this screen off the stack.
 */
package ir.elrira.ghabzino.ui.fragment.bank.kahroba

import ir.elrira.ghabzino.ui.base.BaseInputFragment

import unnamed.BillProductCatalog
import unnamed.DrawableResources
import unnamed.ExtraView
import unnamed.MessageImageTitleDescriptionComponent
import unnamed.ProductModel

class KahrobaDeviceNotSupportNfcFragment : BaseInputFragment() {

    override fun onInquiryButtonClicked(values: List<String>) {
        pop()
    }

    override fun onCreate() {
        super.onCreate()
        // Enabled at once because this screen has no input to validate.
        handleInquiryBtnEnable(true)
    }

    /**
     * Looked up by its key from the catalog on every access.
     */
    override val product: ProductModel get() {
        return BillProductCatalog.getProduct(
            "KAHROBA_DEVICE_NOT_SUPPORT_NFC",
            mainActivity
        )
    }

    override val shouldInitInquiryHistory: Boolean
        get() = false

    override var shouldTriggerChooseEvent: Boolean = false

    override val extraView: ExtraView get() {
        return ExtraView(
            ExtraView.ExtraViewType.Message,
            MessageImageTitleDescriptionComponent(
                "عدم پشتیبانی موبایل",
                DrawableResources.vector_kahroba_device_not_support_nfc,
                "این خدمت برای ارتباط بین کارت\u200cخوان و موبایل از قابلیت NFC استفاده می\u200cکند، اما موبایل شما از این فناوری پشتیبانی نمی\u200cکند.\u2028 به\u200cزودی امکان پرداخت بدون کارت با QR کد برای شما فعال خواهد شد."
            )
        )
    }
}
