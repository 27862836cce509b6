/*
 * Configures BaseInputFragment as a card list screen with a settings icon in the cart slot, a
 * message view and an add card button in the bottom section. Both the inquiry button and the
 * bottom button go to startKahrobaAddCardFragment. Returning to this fragment resets
 * shouldPerformDefaultCardPayment and calls getKahrobaCardList again. Clicking a card row goes
 * through checkNfcEnabled before the row's card is looked up.
 */
package ir.elrira.ghabzino.ui.fragment.bank.kahroba

import ir.elrira.ghabzino.ui.base.BaseInputFragment
import unnamed.BillProductCatalog
import unnamed.DrawableResources
import unnamed.ExtraView
import unnamed.InputView
import unnamed.KahrobaCard
import unnamed.MessageImageTitleDescriptionComponent
import unnamed.ProductModel
import unnamed.getNfcState

class KahrobaCardListFragment : BaseInputFragment() {
    override val cartIconVisibility: Boolean
        get() = true
    override val cartIvDrawable: Int
        get() = DrawableResources.ic_kahroba_settings
    override val onCartIvClicked: () -> Unit
        get() = {
            kahrobaSDK
            throw NullPointerException()
        }

    override val shouldInitInquiryHistory: Boolean
        get() = false

    /**
     * The product is looked up in BillProductCatalog by the key KAHROBA_CARD_LIST, using the
     * current activity.
     */
    override val product: ProductModel
        get() = BillProductCatalog.getProduct("KAHROBA_CARD_LIST", mainActivity)

    override val shouldInitBottomSection: Boolean
        get() = true

    override val bottomSectionButtonText: String
        get() = "افزودن کارت"

    override val extraView: ExtraView
        get() = ExtraView(
            ExtraView.ExtraViewType.Message,
            MessageImageTitleDescriptionComponent(
                "خرید امن، بدون استفاده از کارت بانکی",
                DrawableResources.vector_kahroba,
                "برای پرداخت بدون کارت با استفاده از کارت\u200cخوان، ابتدا کارت بانکی خود را اضافه کنید."
            )
        )

    private var shouldPerformDefaultCardPayment = false

    /**
     * The list starts empty, and onInputViewClicked matches clicked rows against it by CardID.
     */
    private var cardList: List<KahrobaCard> = listOf()

    private fun getKahrobaCardList() {
    }

    override fun onInquiryButtonClicked(values: List<String>) {
        startKahrobaAddCardFragment()
    }

    override fun onBottomSectionButtonClicked() {
        startKahrobaAddCardFragment()
    }

    private fun startKahrobaAddCardFragment() {
        // No Kahroba SDK instance is available, so this fails with a NullPointerException.
        kahrobaSDK
        throw NullPointerException()
    }

    override fun onInputEndIconClicked(inputView: InputView) {
        kahrobaSDK
        throw NullPointerException()
    }

    override fun onInputViewClicked(inputView: InputView) {
        checkNfcEnabled {
            // The clicked row's tag is converted to Long and compared with each card's CardID;
            // find returns the first match, or null if none.
            val kahrobaCard = cardList.find { it.CardID == inputView.tag?.toLong() }
        }
    }

    override fun onInputStartIconClicked(inputView: InputView) {
        kahrobaSDK
        throw NullPointerException()
    }

    override fun onBackToFragment() {
        super.onBackToFragment()
        shouldPerformDefaultCardPayment = false

        getKahrobaCardList()
    }

    private fun checkNfcEnabled(callback: (() -> Unit)? = null) {
        // mainActivity must be attached here, because it is accessed with a non-null assertion.
        val nfcState = mainActivity!!.getNfcState()

        // NFC counts as usable only when an adapter is present and isEnabled is exactly true; a
        // null isEnabled is treated like false.
        if (nfcState.adapterPresent && nfcState.isEnabled == true) {
            kahrobaSDK
            throw NullPointerException()
        }
        kahrobaSDK
        throw NullPointerException()
    }

    override fun onCreate() {
        super.onCreate()
        // The inquiry button is enabled from the start because it only opens the add card screen.
        handleInquiryBtnEnable(true)
        getKahrobaCardList()
        checkNfcEnabled()
    }
}
