/*
 * Base for in-app payment screens: it holds the amount, the chosen card, the summary title and
 * rows, and the card fields read by the card scanner, all of which subclasses read and fill. A
 * scan result comes back through ocrLauncher to setOcrResult, which copies the known fields into
 * scannedData and then calls the setScannedData hook. startReader asks passRegex for a pattern,
 * starts the message reader, and hands any digits found to passwordFind. showResultBottomSheet
 * logs the payment outcome before showing the result sheet. onCreate pads the list for the
 * on-screen keyboard and scrolls the focused input into view.
 */
package ir.elrira.ghabzino.ui.fragment.inAppPayment

import android.graphics.Rect
import android.os.CountDownTimer
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.InAppPaymentResultStatusBottomSheet
import ir.elrira.ocr_sdk.data.model.OcrSdkOcrDataResult

import unnamed.BaseInAppPaymentFragmentBinding
import unnamed.DirectPaymentCard
import unnamed.InputType
import unnamed.Inquiry
import unnamed.ActivityResultContractImpl as ResultContracts
import unnamed.ScannedData
import unnamed.SummaryItem
import androidx.core.view.ViewCompat as ViewInsets
import androidx.core.view.ViewCompat as ViewInsetsRequest

abstract class BaseInAppPaymentFragment : BaseResultFragment<BaseInAppPaymentFragmentBinding>(),
    AnalyticsEvents.OcrEvents, AnalyticsEvents.PaymentEvents {
    override val binder: (android.view.LayoutInflater) -> BaseInAppPaymentFragmentBinding get() = BaseInAppPaymentFragmentBinding::inflate

    /**
     * Writes made through setAmount can be overridden by subclasses, but assigning this field
     * directly skips any such override.
     */
    @JvmField var amount: Long = 0
    @JvmField protected var selectedCard: DirectPaymentCard? = null
    /**
     * Private, and set only through setHasScannedData, so a subclass that overrides that setter
     * sees each change; setOcrResult sets it to true before it fills any field.
     */
    private var hasScannedData = false
    @JvmField protected var timer: CountDownTimer? = null
    override val inquiryHistory: Inquiry? get() = null
    final override fun isContentMotionEnabled() = false

    /**
     * The setter is renamed so that it does not clash on the JVM with the open setPaymentInfoTitle
     * function below.
     */
    @set:JvmName("assignPaymentInfoTitle")
    var paymentInfoTitle = ""
    @JvmField var paymentInfoExtraInfo = listOf<SummaryItem>()

    /**
     * Updated in place by each scan, so a field missing from a later result keeps the value from
     * an earlier scan.
     */
    @JvmField protected var scannedData = ScannedData()


    open fun setAmount(amount: Long) {
        this.amount = amount
    }

    open fun getAmount() = this.amount

    fun setSelectedCard(selectedCard: DirectPaymentCard?) {
        this.selectedCard = selectedCard
    }

    fun getSelectedCard() = this.selectedCard

    open fun setHasScannedData(hasScannedData: Boolean) {
        this.hasScannedData = hasScannedData
    }

    fun getScannedData() = scannedData

    /**
     * Registered in the property initializer because AndroidX needs result launchers registered
     * before the fragment is created; any result that is not an OcrSdkOcrDataResult becomes null
     * and takes the failure path.
     */
    @JvmField protected var ocrLauncher = registerForActivityResult(ResultContracts(6)) { result ->
        setOcrResult(result as? OcrSdkOcrDataResult)
    }

    fun getOcrLauncher() = ocrLauncher

    fun setTimer(timer: CountDownTimer?) {
        this.timer = timer
    }

    fun getTimer() = this.timer

    open fun setScannedData() {}

    override val totalPaymentAmount: Long? get() = null

    open fun setPaymentInfoExtraInfo(paymentInfoExtraInfo: List<SummaryItem>) {
        this.paymentInfoExtraInfo = paymentInfoExtraInfo
    }

    open fun getPaymentInfoExtraInfo() = paymentInfoExtraInfo

    open fun setPaymentInfoTitle(paymentInfoTitle: String) {
        this.paymentInfoTitle = paymentInfoTitle
    }

    fun endSMSReader() {
        stopSmsOtpReader()
    }

    /**
     * The pattern is applied to the whole message, and then the first run of digits is taken from
     * each match. For example, with the matches "code 12" and "code 4567", the result is 4567. If
     * the last match has no digits, password ends up null even when earlier matches had digits,
     * and callback is not called.
     */
    fun findPasswordInSMS(sms: String, regex: String, callback: (String) -> Unit) {
        // Only the digits of the last match are reported
        var password: String? = null
        Regex(regex).findAll(sms).forEach {
            password = Regex("\\d+").find(it.value)?.value
        }
        password?.let { callback.invoke(it) }
    }

    /** Whether the screen makes one payment; the older bill screen pays the queue's bills one by one. */
    open val isOnePayment: Boolean = true

    /** Hands callback the pattern of the password message of the chosen card's bank. */
    open fun passRegex(callback: (String) -> Unit) {}

    /** A password read from a bank message, for the screen to put in place. */
    open fun passwordFind(pass: String) {}

    /** Another card was chosen: the password reader started for the last one stops. */
    open fun newCardSelected() = endSMSReader()

    /** Reads the bank's next message for a password, by the pattern passRegex gives. */
    fun startReader() = passRegex { regex ->
        startSmsOtpReader(regex, onOtpReceived = { _, body -> findPasswordInSMS(body, regex) { passwordFind(it) } })
    }

    /**
     * A null result only logs a failure event. On success, keys are compared exactly and unknown
     * keys are ignored; if items is null, the success event and setScannedData still run with no
     * field changed.
     */
    fun setOcrResult(result: OcrSdkOcrDataResult?) {
        if (result is OcrSdkOcrDataResult) {
            val ocrDataResult = result.items
            reportUseOcrSuccessEvent(productEventNameAbbreviation)
            setHasScannedData(true)
            ocrDataResult?.forEach { responseFields ->
                when (responseFields.key) {
                    InputType.Card.value -> {
                        scannedData.cardNumber = responseFields.value
                    }

                    "Cvv2" -> {
                        scannedData.cvv2 = responseFields.value
                    }

                    "ExpirationDate" -> {
                        scannedData.expirationDate = responseFields.value
                    }

                    "ShebaNumber" -> {
                        scannedData.shebaNumber = responseFields.value
                    }

                    "BankName" -> {
                        scannedData.bankName = responseFields.value
                    }

                    "Owner" -> {
                        scannedData.owner = responseFields.value
                    }
                }
            }
            setScannedData()
        } else reportUseOcrFailEvent(productEventNameAbbreviation)
    }

    override fun initInsiderView(insiderContentBinding: BaseInAppPaymentFragmentBinding) {}
    override val defaultEnableConfirmAndContinueBtn get() = false
    override val confirmAndContinueBtnText get() = "پرداخت"

    /**
     * Analytics are sent before the sheet is shown. The optional custom event name and the product
     * event name are uppercased before they are looked up, and errorCode and description go only
     * into the failure event.
     */
    fun showResultBottomSheet(isSuccessful: Boolean, title: String, description: String, errorCode: String? = null, btnText: String, callback: () -> Unit) {
        if (isSuccessful) {
            reportPaymentCallbackSuccessEvent(customEventName?.uppercase()?.let {
                ProductEventNameAbbreviation.getValueOf(it)
            }, ProductEventNameAbbreviation.getValueOf(productEventName.uppercase()), eventReferer)
        } else reportPaymentCallbackFailEvent(customEventName?.uppercase()?.let {
            ProductEventNameAbbreviation.getValueOf(it)
        }, ProductEventNameAbbreviation.getValueOf(productEventName.uppercase()), eventReferer, errorCode, description)
        InAppPaymentResultStatusBottomSheet(mainActivity, isSuccessful, title, description, btnText, callback).show()
    }

    override fun onCreate() {
        super.onCreate()
        binding.fragmentBaseResultSwipeRefresh.let { swipeRefreshLayout ->
            val recyclerView = mainContentViewBinding.fragmentBaseResultMainContentRecycler.apply {
                isNestedScrollingEnabled = false
            }
            // Both base values are captured once, so each update rebuilds the padding from them
            // instead of adding to padding that was already applied.
            val originalPaddingBottom = recyclerView.paddingBottom
            val originalMarginBottom = resources.getDimensionPixelSize(R.dimen.margin_24)
            // Shared by the closures below: keyboardHeight comes from the insets listener, and
            // isFirstTime marks that the padding grew while the keyboard was open and the focused
            // input still needs revealing.
            var keyboardHeight = 0
            var isFirstTime = false
            // One reused array holds the screen coordinates for both location lookups.
            val rootLocation = IntArray(2)

            // Adds only the part of the keyboard that covers the list. For example, with the list
            // ending 400 px above the root bottom and an 800 px keyboard, the padding becomes the
            // base plus 400 plus margin_24. With a 300 px keyboard, missingHeight is negative and
            // only the margin is added.
            fun updateKeyboardPadding() {
                recyclerView.getLocationOnScreen(rootLocation)
                val recyclerBottomY = rootLocation[1] + recyclerView.height
                swipeRefreshLayout.rootView.getLocationOnScreen(rootLocation)
                val rootBottomY = rootLocation[1] + swipeRefreshLayout.rootView.height
                val rootHeight = rootBottomY - recyclerBottomY
                val missingHeight = keyboardHeight - rootHeight
                val paddingBottom = originalPaddingBottom + if (keyboardHeight <= 0 || missingHeight < 0) 0 else missingHeight
                val bottomMargin = if (keyboardHeight > 0) originalMarginBottom else 0
                val finalPaddingBottom = paddingBottom + bottomMargin
                // When the keyboard closes, any pending reveal is dropped.
                if (keyboardHeight == 0) isFirstTime = false
                // Padding is set only on a change, because setting it starts another layout and so
                // another call of this function.
                if (recyclerView.paddingBottom != finalPaddingBottom) {
                    if (finalPaddingBottom > recyclerView.paddingBottom && keyboardHeight > 0) {
                        isFirstTime = true
                    }
                    recyclerView.setPadding(
                        recyclerView.paddingLeft,
                        recyclerView.paddingTop,
                        recyclerView.paddingRight,
                        finalPaddingBottom
                    )
                }
            }

            // Runs at most once per keyboard opening, and only when layout has settled and
            // scrolling is idle; otherwise it waits for the next layout or scroll-state change to
            // try again.
            fun revealFocusedInputIfNeeded() {
                if (!isFirstTime) return
                if (keyboardHeight == 0) return
                if ((recyclerView.isLayoutRequested)) return
                if ((recyclerView.isComputingLayout)) return
                if (recyclerView.scrollState != 0) return
                isFirstTime = false
                recyclerView.findFocus()?.let {
                    // The rectangle is in the focused view's own coordinates, and true asks for an
                    // immediate scroll with no animation.
                    it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
                }
            }

            // The reveal is posted so that it runs after the current layout pass ends, when
            // isLayoutRequested and isComputingLayout have cleared.
            recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateKeyboardPadding()
                recyclerView.post {
                    revealFocusedInputIfNeeded()
                }
            }
            // Retries the reveal when a scroll stops, because a scroll in progress blocks it.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(rv, newState)
                    revealFocusedInputIfNeeded()
                }
            })
            // The insets are returned unconsumed, so views further down still receive them.
            ViewInsets.setOnApplyWindowInsetsListener(swipeRefreshLayout) { _, insets ->
                // 8 is the IME insets type
                keyboardHeight = insets.getInsets(8).bottom
                updateKeyboardPadding()
                insets
            }
            // Request insets now, or as soon as the layout gets attached
            if (swipeRefreshLayout.isAttachedToWindow) {
                ViewInsetsRequest.requestApplyInsets(swipeRefreshLayout)
            } else {
                swipeRefreshLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removed first so that the request runs only on the first attach.
                        swipeRefreshLayout.removeOnAttachStateChangeListener(this)
                        ViewInsetsRequest.requestApplyInsets(swipeRefreshLayout)
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }
}
