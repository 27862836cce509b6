/*
 * Pays the queued bills in the app with a single card. It fetches the payment queue and keeps only
 * the bills that are valid for payment. It builds one recycler list: first the card inputs (card
 * choice, expiry, CVV2, save checkbox, notice text), then one row per bill. Each bill row requests
 * an OTP, checks the card inputs and pays through payBillWithPin. That call fetches an encryption
 * key, encrypts the card data and the pin, and reports the direct payment. Card values are read
 * from view holders at fixed adapter positions 0 to 3; the entered* fields hold the same values
 * for when a holder isn't bound. Picking a card stops the OTP timers and the SMS reader, and
 * requesting an OTP starts the reader for that bill.
 */
package ir.elrira.ghabzino.ui.fragment.inAppPayment

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.bottomSheet.SelectCardBottomSheet
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.networking.callReportNewDirectPayment
import ir.elrira.ocr_sdk.data.model.OcrSdkOcrConfig
import ir.elrira.ocr_sdk.data.model.OcrSdkTextBlock
import java.util.UUID
import unnamed.DateHolder as ExpirationBinding
import unnamed.BaseResultMainContentBinding
import unnamed.BillDetailsAdapter
import unnamed.BillIdentifier
import unnamed.BillInput
import unnamed.BillPaymentItem as BillItem
import unnamed.RecyclerViewHolder as BindingViewHolder
import unnamed.CardInputPayload
import unnamed.CardPaymentParams
import unnamed.CheckboxHolder as CheckboxComponentBinding
import unnamed.CheckboxInput
import unnamed.ChooseCardBinding
import unnamed.ChooseCardType
import unnamed.DirectPaymentCard
import unnamed.EncryptionKey
import unnamed.ExpirationDateInput
import unnamed.InputItem
import unnamed.LaunchMode
import unnamed.MenuEvent
import unnamed.PasswordInputBinding
import unnamed.CvvHolder
import unnamed.QueueItem
import unnamed.TextInput
import unnamed.PurchaseType
import unnamed.applyVerticalLayout
import unnamed.clearInputFocus
import unnamed.encryptWithPublicKey as encryptAuthenticationData
import unnamed.getCardNumberText
import unnamed.getDateText
import unnamed.getInputText
import unnamed.hideComponent
import ir.elrira.networking.callGetEndUserKey as requestEncryptionKey
import unnamed.dateInput
import unnamed.ListEntry
import unnamed.requestInputFocus
import unnamed.resetInput
import unnamed.runDelayed
import unnamed.setCardNumber
import unnamed.setDate
import unnamed.setInputEnabled
import unnamed.setInputType
import unnamed.showComponent
import unnamed.toJsonString
import unnamed.fetch
import unnamed.activeOcrProductList
import unnamed.imageCompressionMaxSize
import unnamed.imageCompressionMinSize
import unnamed.cardID
import unnamed.maskedPan

open class PaymentQueueBillsInAppPaymentFragment : BaseInAppPaymentFragment(),
    AnalyticsEvents.PaymentEvents, AnalyticsEvents.OcrEvents {

    /**
     * OTPs keyed by bill ID. Bill rows write them through their callback and SMS matches write
     * them in onPasswordFoundInSms. They are read back when rows are built, so a rebuilt row keeps
     * its OTP.
     */
    private val otpByBillId = mutableMapOf<String, String>()
    private val enteredPasswords: MutableMap<Int, String> = mutableMapOf()
    /**
     * Set to null only in resetTimer, which then copies it into every bill row's remaining time.
     */
    private var otpRemainingTime: String? = null
    private var isTimerCanceled: Boolean = false
    override var purchaseType: PurchaseType? = PurchaseType.Bill
    /**
     * The exact list handed to BillDetailsAdapter, so its order decides the adapter positions that
     * the component getters rely on.
     */
    private var inputItems: MutableList<InputItem> = mutableListOf()
    /**
     * These three fields hold the fallback expiry and CVV2 values used when the matching view
     * holder isn't bound. They also seed those inputs when the list is built. A saved card sets
     * both date fields to "**".
     */
    private var enteredYearText: String? = null
    private var enteredMonthText: String? = null
    private var enteredCvv2Text: String? = null
    /**
     * Fallback for the save-card flag when the checkbox holder isn't bound; it defaults to saving.
     */
    private var shouldSaveCard = true
    /**
     * Bill whose OTP was requested most recently. Empty means none, and onPasswordFoundInSms then
     * drops SMS matches.
     */
    private var requestedItemBillId: String = ""
    override val shouldInitSmsOtpReader: Boolean = true

//#region Overrides

    override val confirmAndContinueBtnText: String get() {
        // The confirm button only leads back: its handler below pops this fragment.
        return "بازگشت"
    }

    override val paymentDetailsVisibility: Boolean get() {
        return false
    }

    override fun onConfirmAndContinueBtnClicked() {
        pop()
    }

    /**
     * The list is built only after the queue fetch returns, so the recycler stays without an
     * adapter until then.
     */
    override fun onCreate() {
        super.onCreate()
        getBills {
            initViewsWithBills(it)
        }
    }

    /**
     * Runs the binding-based overload below once the main content views can be accessed.
     */
    override fun setScannedData() = mainContentAccessViews { binding ->
        setScannedData(binding)
    }

    override val defaultEnableConfirmAndContinueBtn: Boolean get() {
        return true
    }

    override val hasResultRvInitialized: Boolean get() {
        return true
    }

    //#endregion
    // region Data Fetching
    open fun getBills(callback: (List<QueueItem>) -> Unit) {
        // The callback runs only when the queue data is non-null. The filter drops entries whose
        // bill is null or whose isValidForPayment is false or null. If no data comes back, no list
        // is built. Because the method is open, a subclass can supply other bills.
        mainActivity.paymentQueue?.fetch {
            it?.queueObjects?.filter { it.bill?.isValidForPayment == true }
                ?.let { filteredBills ->
                    callback(filteredBills)
                }
        }
    }

//#endregion

    private val checkboxComponent
        get() = (getViewBindingByPosition(3) as? CheckboxComponentBinding)?.component
    /**
     * Each getter reads the holder at its position in inputItems: 0 card, 1 expiry, 2 CVV2, 3
     * checkbox. A getter gives null when that row isn't currently bound or has another binding
     * type. Callers therefore fall back to the entered* fields, and null-safe checks quietly skip
     * the step.
     */
    private val chooseCardComponent
        get() = (getViewBindingByPosition(0) as? ChooseCardBinding)?.component

    private val cvv2InputComponent
        get() = (getViewBindingByPosition(2) as? CvvHolder)?.component
    private val expirationDateComponent
        get() = (getViewBindingByPosition(1) as? ExpirationBinding)?.component

    /**
     * Initializes the UI with the provided list of bill entries.
     */
    private fun initViewsWithBills(
        bills: List<QueueItem>
    ) {
        // The card row gets a camera action only when the config's active OCR product list
        // contains "InAppPayment". If it doesn't, cameraClick stays null and no OCR action is
        // passed.
        mainActivity.cacheServer2.configCache.fetch { config ->
            val shouldShowOcrButton = config.activeOcrProductList?.firstOrNull {
                it == "InAppPayment"
            } != null
            val cameraClick: (() -> Unit)? = if (shouldShowOcrButton) {
                { onOcrButtonClicked() }
            } else null
            // Adding, removing or reordering any of these first five items shifts the positions
            // that the component getters and the i + 5 bill offset assume.
            val items = arrayListOf(
                InputItem(
                    CardInputPayload(
                        cameraClick,
                        R.drawable.ocr_ic_camera,
                        View.OnClickListener { showCardSheet(it) }
                    ),
                    ChooseCardType.CHOOSE_CARD
                ),
                InputItem(
                    ExpirationDateInput(
                        { setEnteredYearText(it) },
                        { setEnteredMonthText(it) },
                        enteredYearText,
                        enteredMonthText
                    ),
                    ChooseCardType.EXPIRATION_DATE
                ),
                InputItem(
                    TextInput(
                        title = "CVV2",
                        text = enteredCvv2Text,
                        inputType = 18,
                        maxLength = 4,
                        endIcon = R.drawable.ic_password_hide,
                        endIconTint = R.color.icon_tint,
                        onEndIconTouch = View.OnTouchListener { _, event ->
                            // Show the digits while the icon is pressed, mask them otherwise
                            cvv2InputComponent?.setInputType(
                                if (event.action != MotionEvent.ACTION_DOWN && event.action != MotionEvent.ACTION_MOVE) 18 else 2
                            )
                            // Returning true consumes the touch, so the field only toggles masking
                            // and gets no other touch handling.
                            true
                        },
                        onTextChanged = { setEnteredCvv2Text(it) }
                    ),
                    ChooseCardType.CVV2
                ),
                InputItem(
                    CheckboxInput { setShouldSaveCard(it as Boolean) },
                    ChooseCardType.CHECKBOX
                ),
                InputItem(
                    "کاربر گرامی جهت پرداخت هر یک از قبوض دکمه درخواست رمز پویا را انتخاب و آن را وارد کنید.",
                    ChooseCardType.TEXT
                )
            )
            // Five input rows come before the bills, so i + 5 is each bill's adapter position: the
            // first bill is 5, the third is 7. That index is what reportPaymentSuccess later
            // refreshes. A row's OTP is restored from otpByBillId by bill ID, and a bill without
            // an ID starts with no OTP.
            items.addAll(bills.mapIndexed { i, queueObj ->
                InputItem(
                    BillItem(
                        mainActivity,
                        timer,
                        { otp ->
                            queueObj.bill?.billID?.let { billId ->
                                otpByBillId[billId] = otp
                            }
                        },
                        queueObj.bill?.billID?.let { otpByBillId[it] },
                        queueObj,
                        { setRequestedItemBillId(it) },
                        { },
                        { validateCardInputs() },
                        { queueItem, position, pin -> payBillWithPin(queueItem, position, pin) },
                        i + 5,
                        { getSelectedCardId() }
                    ),
                    ChooseCardType.BILL
                )
            })
            // The new list is assigned before setupInputRecycler runs, because the adapter is
            // built from inputItems.
            inputItems = items
            mainContentAccessViews { binding ->
                setupInputRecycler(binding)
            }
        }
    }

    /**
     * Handles OCR button click: reports analytics event and configures OCR launcher.
     */
    private fun onOcrButtonClicked() {
        // The click is reported before the config fetch. The fetch supplies the image compression
        // limits for the scanner.
        reportOcrButtonClickEvent("InApp")
        cacheServer2.configCache.fetch {
            openCardOcr(it)
        }
    }

    /**
     * Asks for a single front photo of a bank card, which is why cardBackLabel is null. Scanned
     * values come back through setScannedData.
     */
    private fun openCardOcr(
        config: unnamed.AppConfig
    ) {
        // Launch OCR scanner
        getOcrLauncher().launch(
            OcrSdkOcrConfig(
                imageCompressionMaxSize = config.imageCompressionMaxSize,
                imageCompressionMinSize = config.imageCompressionMinSize,
                scannerInputType = "BankCard",
                isSinglePhoto = true,
                productName = productEventName,
                textBlock = OcrSdkTextBlock(
                    cardFrontLabel = R.string.ocr_card_front_photo_label,
                    cardBackLabel = null,
                    confirmLabel = R.string.ocr_confirm_label,
                    instruction = R.string.ocr_bank_card_instruction
                )
            )
        )
    }
    //#endregion

    //#region Card Selection
    private fun showCardSheet(view: View) {
        // The card picked in the bottom sheet is handled by onCardSelected.
        SelectCardBottomSheet(
            mainActivity
        ) { card ->
            onCardSelected(card)
        }.show()
    }

    /**
     * Writes the masked PAN into the card row's payload as well as storing the card, so a later
     * rebind of that row shows the chosen card.
     */
    private fun onCardSelected(v: DirectPaymentCard) {
        // Save the card and show corresponding UI
        setSelectedCard(v)
        inputItems.find { it.type == ChooseCardType.CHOOSE_CARD }?.let {
            (it.payload as? CardInputPayload)?.maskedPan = v.maskedPan
        }

        // Reset year/month fields based on whether this card is a saved one
        if (v.cardID == null || v.cardID?.isEmpty() == true) {
            expirationDateComponent?.setInputEnabled(true)
            expirationDateComponent?.setDate("", "")
            setEnteredYearText("")
            setEnteredMonthText("")
            expirationDateComponent?.dateInput?.requestInputFocus()
            checkboxComponent?.showComponent()
            cvv2InputComponent?.editText?.setText("")
        } else {
            // For a saved card the expiry is stored as "**" at once. The on-screen lock waits 300
            // ms in onCardCleared, presumably so the row has settled after the list refresh.
            setEnteredYearText("**")
            setEnteredMonthText("**")
            runDelayed(300L) { onCardCleared() }
        }
        // Runs for both kinds of card, so any card change cancels OTP timers and stops the SMS
        // reader.
        newCardSelected()
    }

    /**
     * Used only for saved cards. It locks the date with "**", hides the save option, empties CVV2
     * and moves focus there for the user to type it.
     */
    private fun onCardCleared() {
        // Lock the expiration date with masked placeholders
        expirationDateComponent?.setInputEnabled(false)
        expirationDateComponent?.resetInput()
        expirationDateComponent?.setDate("**", "**")

        // Hide checkbox for save-card & clear CVV2
        checkboxComponent?.hideComponent()

        cvv2InputComponent?.requestInputFocus()
        cvv2InputComponent?.editText?.setText("")
        // Pop up the keyboard so user can type new inputs
        showKeyboard()
    }

    /**
     * These setters are the change callbacks passed to the input rows. They keep the fallback
     * fields current as the user types.
     */
    private fun setEnteredYearText(text: String) {
        enteredYearText = text
    }

    private fun setEnteredMonthText(text: String) {
        enteredMonthText = text
    }

    private fun setEnteredCvv2Text(text: String) {
        enteredCvv2Text = text
    }

    private fun setShouldSaveCard(value: Boolean) {
        shouldSaveCard = value
    }

    /**
     * Validate card number, CVV2 and expiration date.
     */
    private fun validateCardInputs(): Boolean {
        // The checks run in order (card, CVV2, expiry) and stop at the first failure with a
        // message. The card fails when none is selected, or when its row is bound and the number
        // is empty. A null CVV2 or expiry component passes, because `== true` is false on null.
        val chooseCardComponent = chooseCardComponent
        if (getSelectedCard() == null ||
            (chooseCardComponent != null && chooseCardComponent.getCardNumberText().isEmpty())
        ) {
            mainActivity.showMessage("ابتدا شماره کارت را وارد کنید.")
            return false
        }
        if (cvv2InputComponent?.getInputText()?.isEmpty() == true) {
            mainActivity.showMessage("ابتدا CVV2 را وارد کنید.")
            return false
        }

        if (expirationDateComponent?.getDateText()?.isEmpty() == true) {
            mainActivity.showMessage("ابتدا تاریخ انقضای کارت را وارد کنید.")
            return false
        }

        return true
    }

    /**
     * Prefers the card's non-empty ID, then the typed number from the bound card row, then the
     * masked PAN, else "". A saved card with ID "abc" gives "abc"; a scanned card with an unbound
     * row gives its masked PAN.
     */
    private fun getSelectedCardId() = getSelectedCard()?.cardID.takeUnless { it.isNullOrEmpty() }
        ?: chooseCardComponent?.getCardNumberText() ?: getSelectedCard()?.maskedPan.orEmpty()

    /**
     * Change animations are off, so notifyItemChanged on a bill row (new OTP, paid status) redraws
     * it in place without a crossfade.
     */
    private fun setupInputRecycler(
        wu: BaseResultMainContentBinding,
    ) {
        val rv = wu.recyclerView
        rv.applyVerticalLayout()
        rv.adapter = BillDetailsAdapter(mainActivity, inputItems as List<ListEntry>, null)
        (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        rv.setHasFixedSize(true)
    }

    /**
     * The cast throws if mainContentViewBinding isn't a BaseResultMainContentBinding. The result
     * is null when no holder is bound at that position.
     */
    private fun getViewBindingByPosition(position: Int) =
        (mainContentViewBinding as BaseResultMainContentBinding).recyclerView.findViewHolderForAdapterPosition(
            position
        ).let {
            (it as? BindingViewHolder)?.binding
        }

    /**
     * Receives the bill row's pay callback and forwards it unchanged to payBill.
     */
    private fun payBillWithPin(
        queueItem: QueueItem,
        position: Int,
        pin: String
    ) {
        payBill(queueItem, position, pin)
    }

//#endregion

    //#region Networking
    private fun setRequestedItemBillId(id: String) {
        // A later request overwrites the bill ID, so an SMS match is credited to whichever bill
        // asked last.
        requestedItemBillId = id
        startOtpReader()
    }

    /**
     * Calls the API to create a bill-payment request.
     */
    private fun payBill(queueObj: QueueItem, position: Int, pin: String) {
        // A fresh end-user key is fetched for every payment, and nothing is sent until it arrives.
        ghabzinoApiServer3.requestEncryptionKey { encryptionKey ->
            payBillCall(queueObj, position, pin, encryptionKey)
        }
    }

    private fun payBillCall(
        eh: QueueItem,
        i: Int,
        s: String,
        encryptionKey: EncryptionKey
    ) {
        val call = ghabzinoApiServer3
        // Bill and payment IDs default to "". CVV2 comes from the field or its fallback. The
        // expiry is "N/A" for saved cards; otherwise it is the date text, or year plus month, so
        // "03" and "07" give "0307". The card is the saved ID, else the typed number, else the
        // masked PAN. Each attempt also sends a new random UUID.
        val input = BillInput(
            BillIdentifier(
                eh.bill?.billID.orEmpty(),
                eh.bill?.paymentID.orEmpty()
            ),
            encryptAuthenticationData(
                mainActivity,
                CardPaymentParams(
                    cvv2InputComponent?.getInputText()
                        ?: enteredCvv2Text ?: "",
                    if (!getSelectedCard()?.cardID.isNullOrEmpty()) "N/A"
                    else expirationDateComponent?.getDateText()
                        ?: ((enteredYearText ?: "") + (enteredMonthText ?: "")),
                    if (!getSelectedCard()?.cardID.isNullOrEmpty()) getSelectedCard()?.cardID
                        ?: ""
                    else chooseCardComponent?.getCardNumberText() ?: getSelectedCard()?.maskedPan ?: "",
                    s,
                    checkboxComponent?.checkBox?.isChecked ?: shouldSaveCard,
                    UUID.randomUUID().toString()
                ).toJsonString(),
                encryptionKey.keyData
            )
        )

        // Only success changes the UI. On failure the row stays unpaid and is only reported to
        // analytics.
        call.callReportNewDirectPayment(input) {
            success {
                reportPaymentSuccess(eh, i)
            }
            failure {
                reportPaymentFailure(eh, it)
            }
        }
    }

    /**
     * The analytics event is sent only when the inquiry yields an event name. The marking as paid
     * and the row refresh happen either way.
     */
    private fun reportPaymentSuccess(eh: QueueItem, i: Int) {
        eh.inquiry?.productEventNameAbbreviationByInquiryType?.let { eventName ->
            reportPaymentCallbackSuccessEvent(null, eventName, null)
        }

        eh.isPaid = true
        eh.paymentStatus = "تراکنش موفق"
        val adapter = (mainContentViewBinding as BaseResultMainContentBinding).recyclerView.adapter
                as? BillDetailsAdapter
        adapter?.notifyItemChanged(i)

        // With three bill rows, the first two successes only redraw their own rows. The third
        // makes every bill row paid and opens the sheet.
        adapter?.items?.let { items ->
            val billItems = items.filter { (it.payload as? BillItem) != null }
            // Show the result only when every bill in the queue has been paid
            if (billItems.all { (it.payload as? BillItem)?.queueObject?.isPaid == true }) {
                showResultBottomSheet(
                    isSuccessful = true,
                    title = "تراکنش موفق",
                    description = "پرداخت با موفقیت انجام شد.",
                    btnText = "بازگشت",
                ) {
                    // Leaving the sheet opens the main fragment instead of popping back.
                    openMainTab()
                }
            }
        }
    }

    private fun openMainTab() {
        MainFragment.open(mainActivity, "callback", true, false, LaunchMode.NORMAL)
    }

    /**
     * Only reports the failure code and message to analytics. No message is shown to the user
     * here.
     */
    private fun reportPaymentFailure(eh: QueueItem, yl: MenuEvent) {
        eh.inquiry?.productEventNameAbbreviationByInquiryType?.let { eventName ->
            reportPaymentCallbackFailEvent(
                null,
                eventName,
                null,
                yl.failureCode,
                yl.failureMessage
            )
        }
    }

    //#endregion

    private fun setScannedData(wu: BaseResultMainContentBinding) {
        // A scanned number is treated as an unsaved card with an empty ID, so the expiry is
        // unlocked and cleared first. The scanned expiry and CVV2 are written after that, so they
        // are not wiped.
        getScannedData().cardNumber?.let {
            chooseCardComponent?.setCardNumber(it, true)
            onCardSelected(
                DirectPaymentCard(0L, "", it)
            )
        }
        getScannedData().expirationDate?.let {
            // The first part of the split is the year and the second the month: "03/07" gives year
            // "03" and month "07". Text without a slash leaves the month null.
            it.split("/").let {
                val year = it.getOrNull(0)
                val month = it.getOrNull(1)
                enteredYearText = year
                enteredMonthText = month
                expirationDateComponent?.setDate(year, month)
            }
        }

        getScannedData().cvv2?.let {
            cvv2InputComponent?.editText?.setText(it)
        }

        // The SMS reader is stopped after a scan.
        endSMSReader()
    }

    /**
     * Cancels both the fragment's timer and the adapter's timer. It clears the remaining time in
     * the fragment's rows and in the adapter's allItems, then redraws everything.
     */
    private fun resetTimer() {
        isTimerCanceled = true
        timer?.cancel()
        timer = null
        otpRemainingTime = null

        // map is used only for its side effect of clearing each bill payload's remaining time.
        inputItems.filter {
            it.type == ChooseCardType.BILL
        }.map {
            with(it.payload as? BillItem) {
                this?.remainingTime = otpRemainingTime
            }
        }
        (mainContentViewBinding as BaseResultMainContentBinding).recyclerView.adapter?.let { itt ->

            (itt as? BillDetailsAdapter)?.also { adapter ->
                adapter.isTimerCanceled = true
                adapter.countDownTimer?.cancel()
                adapter.countDownTimer = null

                // Rebind so the cleared remaining time is shown
                adapter.forEachBoundHolder { holder ->
                    adapter.onBindViewHolder(holder, holder.bindingAdapterPosition)
                }
                // allItems is cleared as well, because it is a separate list from the fragment's
                // inputItems.
                adapter.allItems.filter {
                    it.type == ChooseCardType.BILL
                }.map {
                    with(it.payload as? BillItem) {
                        this?.remainingTime = null
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }

        ((mainContentViewBinding as BaseResultMainContentBinding).recyclerView.adapter as? BillDetailsAdapter)
            ?.forEachBoundHolder { }
        ((mainContentViewBinding as BaseResultMainContentBinding).recyclerView.adapter as? BillDetailsAdapter)
            ?.notifyDataSetChanged()

        // Only for a saved card, CVV2 gets focus again after 200 ms, once the rebinding above has
        // run.
        getSelectedCard()?.cardID?.takeIf { it.isNotEmpty() }?.let {
            runDelayed(200L) {
                resetTimerDelayed()
            }
        }
    }

    //#region Timer & Password Validation
    private fun resetTimerDelayed() = cvv2InputComponent?.requestInputFocus()

    /**
     * Does nothing unless an OTP was requested. It stores the code by bill ID and, if that bill's
     * row exists, sets its otp and sends a "PAYLOAD_OTP" partial update. If the row is missing,
     * only the map changes.
     */
    private fun onPasswordFoundInSms(pass: String) {
        val billId = requestedItemBillId
        if (billId.isNotBlank()) {
            otpByBillId[billId] = pass

            ((mainContentViewBinding as BaseResultMainContentBinding).recyclerView.adapter
                    as? BillDetailsAdapter)?.let { adapter ->
                val itAt = adapter.items.indexOfFirst {
                    it.type == ChooseCardType.BILL &&
                            (it.payload as? BillItem)?.queueObject?.bill?.billID == billId
                }
                if (itAt != -1) {
                    (adapter.items[itAt].payload as? BillItem)?.let { billItem ->
                        billItem.otp = pass
                        adapter.notifyItemChanged(itAt, "PAYLOAD_OTP")
                    }
                }
                cvv2InputComponent?.clearInputFocus()
                hideKeyboard()
            }
        }
    }

    //#endregion
    // region SMS / OTP Reader
    private fun startOtpReader() = cacheServer3.bankListCache.fetch { bankList ->
        val maskedPan =
            getSelectedCard()?.maskedPan ?: chooseCardComponent?.getCardNumberText() ?: ""

        // The bank is found by the start of the selected card's masked PAN, or of the typed
        // number. If no bank matches, a built-in pattern needing five or more digits is used.
        val otpRegex =
            bankList.findBankWithStartingPan(maskedPan)?.billPaymentOtpCodeRegex
                ?: "رمز.*\\d{5,}+"

        // Each SMS body is matched again with the same regex, and any code found goes to
        // onOtpFound.
        startSmsOtpReader(
            regex = otpRegex,
            onOtpReceived = { _, body ->
                findPasswordInSMS(body, otpRegex) { pass ->
                    onOtpFound(pass)
                }
            }
        )
    }

    /**
     * Stores the code through onPasswordFoundInSms and then hides the keyboard.
     */
    private fun onOtpFound(
        s: String
    ) {
        onPasswordFoundInSms(s)
        hideKeyboard()
    }

    /**
     * Called from onCardSelected. A card change stops all OTP countdowns and the SMS reader, so a
     * new OTP must be requested.
     */
    override fun newCardSelected() {
        resetTimer()
        endSMSReader()
        showKeyboard()
    }

}
