/*
 * Builds an in-app card payment screen as a RecyclerView list of rows (info, card chooser,
 * expiration date, CVV2, password with an OTP request button, save-card checkbox) once the app
 * config is fetched, and turns the entered card data into a public-key-encrypted JSON body. Rows
 * are reached through their bound view holders by adapter position, so each component getter can
 * return null. For that reason the typed CVV2 and password are also kept in fields. Picking a
 * saved card or scanning one with OCR updates selectedCard and calls newCardSelected, which clears
 * the secrets and stops the SMS reader and the timer. The OTP button checks the inputs, sends an
 * encrypted purchase-OTP request, then starts an SMS reader and a countdown before another request
 * is allowed.
 */
package ir.elrira.ghabzino.ui.fragment.inAppPayment

import android.os.CountDownTimer
import android.view.MotionEvent

import androidx.viewbinding.ViewBinding

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.bottomSheet.SelectCardBottomSheet
import ir.elrira.ocr_sdk.data.model.OcrSdkOcrConfig
import ir.elrira.ocr_sdk.data.model.OcrSdkTextBlock

import java.util.UUID

import kotlin.jvm.internal.Ref

import unnamed.BaseResultMainContentBinding
import unnamed.BillDetailsAdapter
import unnamed.CardPaymentParams
import unnamed.CheckboxBinding
import unnamed.CheckboxComponent
import unnamed.CheckboxHolder as CheckboxHolderBinding
import unnamed.ChooseCardBinding
import unnamed.ChooseCardComponentData
import unnamed.ColorResources
import unnamed.ComponentInputCardBinding
import unnamed.ComponentItem
import unnamed.ComponentType
import unnamed.CvvHolder as Cvv2Binding
import unnamed.DefaultRequestHolder
import unnamed.DirectPaymentCard
import unnamed.PurchaseInput as DirectPaymentParams
import unnamed.DisplayFieldList
import unnamed.DateHolder as ExpirationBinding
import unnamed.ExpirationDateComponent
import unnamed.ExpirationDateComponentData
import unnamed.IconResources
import unnamed.InputComponentData
import unnamed.PasswordComponent
import unnamed.SecondPasswordHolder as PasswordComponentBinding
import unnamed.PasswordComponentData
import unnamed.PasswordCountDownTimer
import unnamed.PasswordInputBinding
import unnamed.PaymentParams
import unnamed.StringIds
import unnamed.cardNumberText
import unnamed.changeVisibility
import unnamed.clearExpirationDateFocus
import unnamed.clearInputFocus
import unnamed.encryptWithPublicKey
import unnamed.expirationDateText
import unnamed.getEndUserKey
import unnamed.inputText
import unnamed.makeGone
import unnamed.makeVisible
import unnamed.fetch
import unnamed.activeOcrProductList
import unnamed.imageCompressionMaxSize
import unnamed.imageCompressionMinSize
import unnamed.requestInputFocus
import unnamed.runDelayed as runAfterDelay
import unnamed.input
import unnamed.buttonLayout
import unnamed.nextOtpRequestInSeconds
import unnamed.sendPurchaseOtpRequest
import unnamed.setCardNumber
import unnamed.setExpirationDate
import unnamed.setInputEnabled
import unnamed.toJson
import unnamed.updateInputType
import unnamed.verticalSetup
import unnamed.cardID
import unnamed.maskedPan

/**
 * Subclasses get the list-based card form, OTP flow and getBody, and can override
 * handleButtonStatus and handleOnSendOtpBtnClicked to change enabling and validation.
 */
abstract class NonBillInAppPaymentFragment : BaseInAppPaymentFragment(), AnalyticsEvents.OcrEvents {

    /**
     * Reports true unconditionally, even before initViews has attached the adapter.
     */
    override val hasResultRvInitialized: Boolean
        get() = true

    /**
     * Fallback for the save-card flag, updated by the checkbox callback; getBody reads the
     * checkbox itself when its row is bound.
     */
    private var shouldSaveCard = true

    /**
     * Cached values from the text callbacks; handleButtonStatus always uses these, and getBody
     * uses them only when the matching row is not bound.
     */
    private var enteredPassword = String()
    private var enteredCvv2 = String()

    // Component positions in the result list: 1 card, 2 expiration date, 3 CVV2, 4 password, 5 checkbox.
    private val chooseCardComponent: ComponentInputCardBinding?
        get() = (getViewBindingByPosition(1) as? ChooseCardBinding)?.component

    private val expirationDateComponent: ExpirationDateComponent?
        get() = (getViewBindingByPosition(2) as? ExpirationBinding)?.component

    private val cvv2InputComponent: PasswordInputBinding?
        get() = (getViewBindingByPosition(3) as? Cvv2Binding)?.component

    private val cardPasswordComponent: PasswordComponent?
        get() = (getViewBindingByPosition(4) as? PasswordComponentBinding)?.component

    private val checkboxComponent: CheckboxBinding?
        get() = (getViewBindingByPosition(5) as? CheckboxHolderBinding)?.component

    override val shouldInitSmsOtpReader: Boolean = true

    /**
     * findViewHolderForAdapterPosition only finds rows that are currently laid out, so this yields
     * null for a scrolled-away or not-yet-bound row, or for a holder that is not a
     * DefaultRequestHolder.
     */
    private fun getViewBindingByPosition(position: Int): ViewBinding? =
        ((mainContentViewBinding as BaseResultMainContentBinding).recyclerView
            .findViewHolderForAdapterPosition(position) as? DefaultRequestHolder)?.binding

    /**
     * Builds the whole adapter inside the config fetch callback, so the list is empty until the
     * config arrives; row order must match the positions used by the component getters.
     */
    private fun initViews() {
        // OCR is offered only if the config's active OCR product list contains "InAppPayment"; a
        // null list also disables it, because firstOrNull on null gives null.
        mainActivity.cacheServer2.configCache.fetch { appConfig ->
            val isOcrActive = appConfig.activeOcrProductList?.firstOrNull { it == "InAppPayment" } != null
            mainContentAccessViews { binding ->
                binding.recyclerView.verticalSetup()
                binding.recyclerView.adapter = BillDetailsAdapter(
                    mainActivity,
                    listOf(
                        ComponentItem(
                            DisplayFieldList("\u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a", paymentInfoExtraInfo),
                            ComponentType.INFO
                        ),
                        ComponentItem(
                            ChooseCardComponentData(
                                if (isOcrActive) ({
                                    // The config is fetched again at click time, so the image
                                    // compression bounds come from the current config rather than
                                    // the one seen when the list was built.
                                    reportOcrButtonClickEvent("InApp")
                                    cacheServer2.configCache.fetch { config ->
                                        ocrLauncher.launch(
                                            OcrSdkOcrConfig(
                                                config.imageCompressionMaxSize,
                                                config.imageCompressionMinSize,
                                                null,
                                                "BankCard",
                                                true,
                                                productEventName,
                                                OcrSdkTextBlock(
                                                    null,
                                                    StringIds.ocr_card_front_photo_label,
                                                    null,
                                                    StringIds.ocr_confirm_label,
                                                    StringIds.ocr_bank_card_instruction
                                                )
                                            )
                                        )
                                    }
                                }) else null,
                                IconResources.ocr_ic_camera,
                                {
                                    // A saved card is recognised by a non-empty cardID. Its expiry
                                    // is locked and masked, the save checkbox is hidden and focus
                                    // jumps to CVV2. A card without an ID re-enables and clears
                                    // the expiry and shows the checkbox.
                                    SelectCardBottomSheet(mainActivity) { card ->
                                        chooseCardComponent?.setCardNumber(card.maskedPan, true)
                                        selectedCard = card
                                        if (!card.cardID.isNullOrEmpty()) {
                                            expirationDateComponent?.setInputEnabled(false)
                                            expirationDateComponent?.clearExpirationDateFocus()
                                            expirationDateComponent?.setExpirationDate("**", "**")
                                            checkboxComponent?.makeGone()
                                            cvv2InputComponent?.requestInputFocus()
                                            // The keyboard is shown after a 100 ms delay,
                                            // presumably so the focus request can take effect
                                            // first.
                                            runAfterDelay(100L) {
                                                showKeyboard()
                                            }
                                        } else {
                                            expirationDateComponent?.setInputEnabled(true)
                                            expirationDateComponent?.setExpirationDate("", "")
                                            expirationDateComponent?.input?.requestInputFocus()
                                            checkboxComponent?.makeVisible()
                                        }
                                        // Runs for both branches, so any earlier CVV2, password,
                                        // SMS reader and OTP timer are reset whenever the card
                                        // changes.
                                        newCardSelected()
                                    }.show()
                                }
                            ),
                            ComponentType.CHOOSE_CARD
                        ),
                        ComponentItem(
                            ExpirationDateComponentData({}, {}, null, null),
                            ComponentType.EXPIRATION_DATE
                        ),
                        ComponentItem(
                            InputComponentData(
                                "CVV2",
                                null,
                                18,
                                4,
                                IconResources.ic_password_hide,
                                ColorResources.icon_tint,
                                { _, event ->
                                    cvv2InputComponent?.updateInputType(
                                        if (event.action != MotionEvent.ACTION_DOWN && event.action != MotionEvent.ACTION_MOVE) 18 else 2
                                    )
                                    // The input type is 2 while the icon is pressed (ACTION_DOWN
                                    // or ACTION_MOVE) and 18 for any other action; returning true
                                    // consumes the touch.
                                    true
                                },
                                { cvv2 ->
                                    enteredCvv2 = cvv2
                                    // Each CVV2 change re-checks the continue button; the same
                                    // happens for password changes.
                                    handleButtonStatus()
                                },
                                {
                                    // Runs from the CVV2 row's third callback and moves focus on
                                    // to the password field.
                                    cardPasswordComponent?.passwordInput?.requestInputFocus()
                                    showKeyboard()
                                }
                            ),
                            ComponentType.CVV2
                        ),
                        ComponentItem(
                            PasswordComponentData(
                                { password ->
                                    enteredPassword = password
                                    handleButtonStatus()
                                },
                                getColor(ColorResources.color_primary),
                                {
                                    // The request is built only if validation passes and an
                                    // end-user key with keyData is returned; otherwise nothing is
                                    // sent and no feedback is given here.
                                    handleOnSendOtpBtnClicked {
                                        getEndUserKey(ghabzinoApiServer3) { encryptionKey ->
                                            encryptionKey?.keyData?.let { keyData ->
                                                val apiServer = ghabzinoApiServer3
                                                // A saved card is identified by its cardID;
                                                // otherwise the number typed in the card row is
                                                // used, or an empty string if that row is not bound.
                                                val cardNumber =
                                                    if (!selectedCard?.cardID.isNullOrEmpty()) selectedCard?.cardID.orEmpty()
                                                    else chooseCardComponent?.cardNumberText().orEmpty()
                                                // The OTP request body carries the amount, the card
                                                // identifier and a fresh random UUID, and is
                                                // encrypted with the fetched public key before
                                                // sending.
                                                val encryptedBody = encryptWithPublicKey(
                                                    mainActivity,
                                                    PaymentParams(
                                                        amount,
                                                        null,
                                                        cardNumber,
                                                        null,
                                                        UUID.randomUUID().toString()
                                                    ).toJson(),
                                                    keyData
                                                )
                                                sendPurchaseOtpRequest(
                                                    apiServer,
                                                    DirectPaymentParams(encryptedBody, purchaseType?.name.orEmpty())
                                                ) { otpRetryInfo ->
                                                    expirationDateComponent?.clearExpirationDateFocus()
                                                    cvv2InputComponent?.clearInputFocus()
                                                    // The SMS reader starts only after the server
                                                    // answers, and it starts even when the retry info is
                                                    // null.
                                                    startOtpReader()
                                                    otpRetryInfo?.let { info ->
                                                        val nextOtpRequestInSeconds = info.nextOtpRequestInSeconds
                                                        var otpTimer: CountDownTimer? = null
                                                        cardPasswordComponent?.let { passwordComponent ->
                                                            val timerRef = Ref.ObjectRef<CountDownTimer?>()
                                                            if (nextOtpRequestInSeconds >= 0L) {
                                                                // Zero seconds means another request is allowed
                                                                // right away, so the request button is shown, the
                                                                // countdown is hidden and no timer is created. For
                                                                // example, 30 seconds starts a 30000 ms countdown.
                                                                if (nextOtpRequestInSeconds == 0L) {
                                                                    passwordComponent.requestOtpButton.buttonLayout.changeVisibility(true)
                                                                    passwordComponent.countdownTv.changeVisibility(false)
                                                                } else {
                                                                    val countDownTimer = PasswordCountDownTimer(
                                                                        passwordComponent,
                                                                        timerRef,
                                                                        nextOtpRequestInSeconds * 1000L
                                                                    )
                                                                    countDownTimer.start()
                                                                    timerRef.element = countDownTimer
                                                                    otpTimer = timerRef.element
                                                                }
                                                            } else {
                                                                // A negative wait leaves the Ref empty, so otpTimer
                                                                // stays null and timer is cleared below.
                                                                otpTimer = timerRef.element
                                                            }
                                                        }
                                                        // This also runs when the password row is not bound,
                                                        // so timer becomes null and any running countdown is
                                                        // no longer referenced here.
                                                        timer = otpTimer
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            ),
                            ComponentType.PASSWORD
                        ),
                        ComponentItem(
                            CheckboxComponent { shouldSaveCard = it as Boolean },
                            ComponentType.CHECKBOX
                        )
                    ),
                    null
                )
            }
        }
    }

    /**
     * The callback is called at most once, only when an end-user key with keyData is obtained;
     * each call makes a new random UUID.
     */
    fun getBody(callback: (String) -> Unit) {
        getEndUserKey(ghabzinoApiServer3) { encryptionKey ->
            encryptionKey?.keyData?.let {
                // For a saved card the expiry is sent as "N/A" and the card field holds the
                // cardID; for a new card both come from the inputs. CVV2, password and the save
                // flag prefer the bound rows and fall back to the cached fields.
                callback(
                    encryptWithPublicKey(
                        mainActivity,
                        CardPaymentParams(
                            if (cvv2InputComponent != null) cvv2InputComponent!!.inputText() else enteredCvv2,
                            if (selectedCard?.cardID.isNullOrEmpty()) expirationDateComponent?.expirationDateText().orEmpty() else "N/A",
                            if (selectedCard?.cardID.isNullOrEmpty()) chooseCardComponent?.cardNumberText().orEmpty() else selectedCard?.cardID.orEmpty(),
                            if (cardPasswordComponent != null) cardPasswordComponent!!.passwordInput.inputText() else enteredPassword,
                            checkboxComponent?.checkBox?.isChecked ?: shouldSaveCard,
                            UUID.randomUUID().toString()
                        ).toJson(),
                        it
                    )
                )
            }
        }
    }

    /**
     * Fills the password row with the code taken from the SMS, sets input type 2 on it and drops
     * focus from both secret inputs; nothing happens to the password if its row is not bound.
     */
    private fun onPasswordFoundInSms(pass: String) {
        cardPasswordComponent?.let {
            val passwordInput = it.passwordInput
            passwordInput.editText.setText(pass)
            passwordInput.updateInputType(2)
            passwordInput.clearInputFocus()
        }
        cvv2InputComponent?.clearInputFocus()
    }

    /**
     * For the masked PAN it tries selectedCard first, then the typed card number, then an empty
     * string.
     */
    private fun startOtpReader() {
        cacheServer3.bankListCache.fetch { bankList ->
            val maskedPan = selectedCard?.maskedPan ?: chooseCardComponent?.cardNumberText() ?: ""
            // The bank's own purchase OTP regex is preferred; if no bank matches the PAN prefix,
            // or the bank has no regex, a built-in pattern ending in at least five digits is used.
            val otpCodeRegex = bankList.findBankWithStartingPan(maskedPan)?.purchaseOtpCodeRegex
                ?: "\u0631\u0645\u0632.*\\d{5,}+"
            // Each received message is searched with the same regex; on a match the password is
            // filled in and the keyboard is hidden.
            startSmsOtpReader(otpCodeRegex, null, { _, message ->
                findPasswordInSMS(message, otpCodeRegex) { password ->
                    onPasswordFoundInSms(password)
                    hideKeyboard()
                }
            })
        }
    }

    /**
     * The button is enabled only with at least 5 password characters, at least 3 CVV2 characters,
     * a selected card and a bound expiry row whose text is exactly 4 characters.
     */
    open fun handleButtonStatus() {
        enableContinueBtn(
            enteredPassword.length >= 5 &&
                enteredCvv2.length >= 3 &&
                selectedCard != null &&
                expirationDateComponent != null &&
                expirationDateComponent!!.expirationDateText().length == 4
        )
    }

    /**
     * Hides the keyboard first, then checks the card, the CVV2 and then the expiry, showing one
     * message for the first failing check. The callback runs only if all checks pass.
     */
    open fun handleOnSendOtpBtnClicked(callback: () -> Unit) {
        hideKeyboard()
        // A row that is not bound yields null here, which is not equal to true, so a missing row
        // does not block the request; only a null selectedCard or a visibly empty field does.
        when {
            selectedCard == null || chooseCardComponent?.cardNumberText()?.isEmpty() == true ->
                mainActivity.showMessage("\u0627\u0628\u062a\u062f\u0627 \u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.")
            cvv2InputComponent?.inputText()?.isEmpty() == true ->
                mainActivity.showMessage("\u0627\u0628\u062a\u062f\u0627 CVV2 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.")
            expirationDateComponent?.expirationDateText()?.isEmpty() == true ->
                mainActivity.showMessage("\u0627\u0628\u062a\u062f\u0627 \u062a\u0627\u0631\u06cc\u062e \u0627\u0646\u0642\u0636\u0627\u06cc \u06a9\u0627\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.")
            else -> callback()
        }
    }

    /**
     * Clears the secrets in the bound rows only; the cached enteredCvv2 and enteredPassword keep
     * their old values until the text callbacks fire.
     */
    override fun newCardSelected() {
        cvv2InputComponent?.editText?.setText("")
        cardPasswordComponent?.passwordInput?.editText?.setText("")
        endSMSReader()
        // onFinish is called directly before cancel, so the timer's finish behaviour runs once
        // even though it is cancelled before its time is up.
        timer?.onFinish()
        timer?.cancel()
        timer = null
    }

    /**
     * The list is built after the base class's onCreate has run.
     */
    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    /**
     * Applies OCR results in the order card, expiry, CVV2, so resetting for the new card cannot
     * clear the scanned expiry or CVV2 set after it.
     */
    override fun setScannedData() {
        mainContentAccessViews {
            scannedData.cardNumber?.let { cardNumber ->
                chooseCardComponent?.setCardNumber(cardNumber, true)
                // A scanned card is treated as a new card: its empty cardID makes getBody and the
                // OTP request send the scanned number, and the save checkbox is shown.
                selectedCard = DirectPaymentCard(0L, "", cardNumber)
                expirationDateComponent?.setInputEnabled(true)
                expirationDateComponent?.setExpirationDate("", "")
                checkboxComponent?.makeVisible()
                newCardSelected()
            }
            scannedData.expirationDate?.let { expirationDate ->
                val dateParts = expirationDate.split("/")
                expirationDateComponent?.setExpirationDate(dateParts.getOrNull(0), dateParts.getOrNull(1))
            }
            scannedData.cvv2?.let { cvv2 ->
                cvv2InputComponent?.editText?.setText(cvv2)
            }
            // The SMS reader is stopped even when only the expiry or CVV2 was scanned.
            endSMSReader()
        }
    }
}
