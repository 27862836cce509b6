/*
 * Shows a card-to-card transfer for confirmation and sends it once the user has entered CVV2 and
 * the second password. initInsiderView builds the summary from the bank list cache and the
 * end-user key. It also wires both secret fields to handleButtonStatus and sets up the
 * one-time-password button, which requests a code, starts the countdown through handleNextOTP and
 * starts the SMS reader through startOtpReader. A matching SMS is parsed by findPasswordInSMS and
 * written into the second-password field by fillOtpCode. onConfirmAndContinueBtnClicked encrypts
 * the secrets together with the amount and destination and sends them under output's uniqueID;
 * onDestroyView cancels the shared timer.
 */
package ir.elrira.ghabzino.ui.fragment.result.cardToCard

import android.os.CountDownTimer
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import unnamed.CardPaymentRequest
import unnamed.CardToCardResultBinding
import unnamed.CardToCardResultHandler
import unnamed.CardTransferOutput
import unnamed.Inquiry
import unnamed.OtpResult
import unnamed.R
import unnamed.SummaryItem
import unnamed.TransferOutput
import unnamed.UniqueIdRequest
import unnamed.changeVisibility
import unnamed.clearErrorState
import unnamed.encryptWithPublicKey
import unnamed.getAppSignature
import unnamed.getEndUserKey
import unnamed.getPublicKey
import unnamed.getText
import unnamed.fetch
import unnamed.ID
import unnamed.onTextChanged
import unnamed.setInputMode
import unnamed.setupInputField
import unnamed.btn
import unnamed.showTransferInformation
import unnamed.storeKeyData
import unnamed.styleOutlinedButton
import unnamed.formatAmount as toMoneyWithLabel
import unnamed.amount
import unnamed.sourceBankID
import unnamed.destinationBankID
import unnamed.sourceMaskedPan
import unnamed.destinationPan
import unnamed.destinationCardHolderName
import unnamed.uniqueID
import unnamed.nextRequestInSeconds

class CardToCardResultFragment :
    BaseResultFragment<CardToCardResultBinding>(), AnalyticsEvents.CardToCardEvents {
    /**
     * Transfer details shown in the summary and sent with every request; when null, no summary is
     * built and requests carry an empty uniqueID.
     */
    var output: TransferOutput? = null
    override val shouldInitSmsOtpReader: Boolean = true
    override val editIvVisibility: Boolean
        get() = false
    override val inquiryHistory: Inquiry? = null
    override val totalPaymentAmount: Long?
        get() = null
    /**
     * Decides whether the save-card switch is visible when the view is built.
     */
    var isDestinationCardSelectedFromList = true
    var onCardToCardSuccessCallback: (() -> Unit)? = null
    lateinit var sourceBankIcon: String
    lateinit var destinationBankIcon: String
    var sourceCardBankID: Long? = null
    /**
     * Holds the running OTP countdown so onDestroyView can cancel it; only this class can replace
     * it.
     */
    var timer: CountDownTimer? = null
        private set


    override val binder: (LayoutInflater) -> CardToCardResultBinding
        get() = CardToCardResultBinding::inflate

    override val confirmAndContinueBtnText: String
        get() = "انتقال"

    /**
     * Filled from the end-user key callback in initInsiderView, becoming empty when that key or
     * its keyData is null.
     */
    private var keyData = ""

    override fun initInsiderView(insiderContentBinding: CardToCardResultBinding) {
        insiderContentBinding.let {
            val destinationPanFieldBinding = it.secondPasswordInput
            val sourcePinFieldBinding = it.cvv2Input
            val rememberCardSwitch = it.saveCardSwitch

            rememberCardSwitch.apply {
                // The switch is shown only for a card picked from the list, and it always starts
                // checked.
                changeVisibility(isDestinationCardSelectedFromList)
                isChecked = true

            }

            // The summary waits on two callbacks in sequence, first the cached bank list and then
            // the end-user key, so it appears only after both have returned.
            output?.let { tempOutput ->
                cacheServer3.bankListCache.fetch { bankListOutput ->
                    sourceBankIcon =
                        bankListOutput.allList.firstOrNull { bank -> bank.ID == tempOutput.sourceBankID }?.icon
                            ?: ""

                    destinationBankIcon =
                        bankListOutput.allList.firstOrNull { bank -> bank.ID == tempOutput.destinationBankID }?.icon
                            ?: ""

                    // Bank icons fall back to an empty string when the bank ID is not in allList,
                    // so the lateinit icon fields are always set before they are used here.
                    ghabzinoApiServer3.getEndUserKey { endUserKey ->
                        keyData = endUserKey?.keyData.orEmpty()
                        it.transferInfo.showTransferInformation(
                            mainActivity,
                            null,
                            false,
                            null,
                            null,
                            listOf(
                                SummaryItem(
                                    key = "مبدا",
                                    value = tempOutput.sourceMaskedPan,
                                    stringIcon = sourceBankIcon
                                ),
                                SummaryItem(
                                    key = "مقصد",
                                    value = tempOutput.destinationPan,
                                    stringIcon = destinationBankIcon
                                ),
                                SummaryItem(
                                    key = "بانک مقصد",
                                    value = bankListOutput.allList.find { bank ->
                                        bank.ID == tempOutput.destinationBankID
                                    }?.showName
                                ),
                                SummaryItem(
                                    key = "نام گیرنده",
                                    value = tempOutput.destinationCardHolderName
                                ),
                                SummaryItem(
                                    key = "مبلغ",
                                    value = tempOutput.amount.toMoneyWithLabel("ریال")
                                )
                            )
                        )
                    }
                }
            }
            // Runs once with empty fields, so the continue button starts disabled.
            handleButtonStatus()

            // Pressing the end icon shows the digits, releasing it hides them again.
            sourcePinFieldBinding.setupInputField(
                hintText = "CVV2",
                endDrawable = R.drawable.ic_password_hide,
                endIconTint = R.color.icon_tint,
                maxLength = 4,
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                endIconTouchListener = { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> sourcePinFieldBinding.setInputMode(InputType.TYPE_CLASS_NUMBER)
                        MotionEvent.ACTION_CANCEL -> sourcePinFieldBinding.setInputMode(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                        MotionEvent.ACTION_UP -> sourcePinFieldBinding.setInputMode(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                    }

                    true
                }
            )

            // Every edit re-checks both field lengths, so the button follows whatever the user
            // types.
            sourcePinFieldBinding.editText.onTextChanged {
                handleButtonStatus()
            }


            // Unlike CVV2, this field has no maxLength limit; the same press-to-reveal listener
            // applies.
            destinationPanFieldBinding.setupInputField(
                hintText = "رمز دوم",
                endDrawable = R.drawable.ic_password_hide,
                endIconTint = R.color.icon_tint,
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                endIconTouchListener = { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> destinationPanFieldBinding.setInputMode(InputType.TYPE_CLASS_NUMBER)
                        MotionEvent.ACTION_CANCEL -> destinationPanFieldBinding.setInputMode(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                        MotionEvent.ACTION_UP -> destinationPanFieldBinding.setInputMode(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                    }

                    true
                }
            )

            destinationPanFieldBinding.editText.onTextChanged {
                handleButtonStatus()
            }

            it.otpRequestBtn.styleOutlinedButton(
                text = "دریافت رمز پویا",
                strokeColor = getColor(R.color.color_primary)
            ) { _ ->
                ghabzinoApiServer3.getEndUserKey { endUserKey ->
                    ghabzinoApiServer4.storeKeyData(mainActivity, endUserKey?.keyData.orEmpty(), output?.uniqueID)

                    // When the OTP response arrives, the request button is hidden, the timer text
                    // is shown, the countdown starts and the SMS reader starts, in that order.
                    ghabzinoApiServer4.simpleCall<OtpResult>(
                        getAppSignature(mainActivity, ""),
                        UniqueIdRequest(output?.uniqueID ?: "")
                    ) { otpResult ->
                        insiderContentBinding.otpRequestBtn.btn.changeVisibility(false)
                        insiderContentBinding.otpTimerTv.changeVisibility(true)
                        handleNextOTP(otpResult?.nextRequestInSeconds)
                        startOtpReader()
                    }
                }
            }
        }
    }

    /**
     * The end-user key is fetched and stored against uniqueID before the transfer call is built,
     * so the request always follows that store.
     */
    override fun onConfirmAndContinueBtnClicked() {
        ghabzinoApiServer3.getEndUserKey { endUserKey ->
            ghabzinoApiServer4.storeKeyData(mainActivity, endUserKey?.keyData.orEmpty(), output?.uniqueID)

            // The fields are joined with pipes and a trailing pipe, e.g.
            // "123|987654|50000|6037...|"; a null output becomes the text "null" in Kotlin
            // templates.
            val combinedData =
                "${insiderContentBinding.cvv2Input.getText()}|${insiderContentBinding.secondPasswordInput.getText()}|${output?.amount}|${output?.destinationPan}|"
            // The single encrypted string travels in the Cvv2 field of the request and carries the
            // password, amount and destination as well.
            val encryptedCardInfo = encryptWithPublicKey(
                mainActivity,
                combinedData,
                getPublicKey()
            )
            // Both outcomes go to a CardToCardResultHandler built with this fragment, given 1 on
            // failure and 0 on success.
            ghabzinoApiServer4.call<CardTransferOutput>(
                getAppSignature(mainActivity, ""),
                CardPaymentRequest(
                    Cvv2 = encryptedCardInfo,
                    SaveDestinationCard = insiderContentBinding.saveCardSwitch.isChecked,
                    UniqueID = output?.uniqueID ?: ""
                )
            ) {
                // Caching is switched off, so every confirm sends a fresh request.
                useCache = false
                // The result handler hands the failure to the common status itself
                enabled = false

                onFailure = { failure ->
                    CardToCardResultHandler(this@CardToCardResultFragment, 1).invoke(failure)
                }

                onSuccess = {
                    CardToCardResultHandler(this@CardToCardResultFragment, 0).invoke(it)
                }
            }
        }
    }

    // Hands the digits of the last match of the bank's pattern to the callback.
    private fun findPasswordInSMS(sms: String, regex: String, callback: (String) -> Unit) {
        // For the pattern "code:\s*\d+" and the SMS "code: 1111 ... code: 2222", each match
        // overwrites password and 2222 is passed on; if the last match has no digits, password
        // ends up null.
        var password: String? = null
        Regex(regex).findAll(sms).forEach { result ->
            password = Regex("\\d+").find(result.value)?.value
        }
        // Nothing is filled when no match yielded digits.
        password?.let { code ->
            callback(
                code
            )
        }
    }


    /**
     * Needs at least 5 characters of second password and 3 of CVV2; for example, a 4-digit
     * password keeps the button disabled whatever the CVV2 holds.
     */
    private fun handleButtonStatus() {
        enableContinueBtn(
            insiderContentBinding.secondPasswordInput.getText().length >= 5
                    && insiderContentBinding.cvv2Input.getText().length >= 3
        )
    }

    /**
     * Null or negative values leave the views unchanged, 0 brings the request button back, and a
     * positive value starts a per-second countdown.
     */
    fun handleNextOTP(nextRequestInSeconds: Long?) {
        nextRequestInSeconds?.let { safeNextRequestInSeconds ->
            if (safeNextRequestInSeconds < 0) {
                return
            }

            // Also reached from onFinish, which hides the timer and lets the user ask for a new
            // code.
            if (safeNextRequestInSeconds == 0L) {
                with(insiderContentBinding) {
                    otpRequestBtn.btn.changeVisibility(true)
                    otpTimerTv.changeVisibility(false)
                }
            } else {
                // For 60 seconds the timer runs 60000 ms with a tick each 1000 ms, replacing the
                // reference in timer.
                timer = object : CountDownTimer(
                    safeNextRequestInSeconds.times(1000),
                    1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 59800 ms remaining shows "59".
                        insiderContentBinding.otpTimerTv.text = millisUntilFinished.div(1000).toString()
                    }

                    override fun onFinish() {
                        handleNextOTP(0L)
                    }
                }.start()
            }
        }
    }

    /**
     * Looks up the source bank in supportedList by sourceCardBankID; if no bank matches or it has
     * no cardTransferOtpCodeRegex, no SMS reader is started.
     */
    fun startOtpReader() {
        cacheServer3.bankListCache.fetch { bankListOutput ->
            bankListOutput.supportedList.firstOrNull { bank ->
                bank.ID == sourceCardBankID
            }?.cardTransferOtpCodeRegex?.let { regex ->
                startSmsOtpReader(
                    regex = regex,
                    onOtpReceived = { _, sms ->
                        findPasswordInSMS(sms, regex) {
                            // The same regex that chose the bank is used to pull the code out of
                            // the message body.
                            fillOtpCode(it)
                        }
                    }
                )
            }
        }
    }

    /**
     * Writes the received code into the second-password field, shows it as plain digits, clears
     * the error state on both fields and hides the keyboard.
     */
    private fun fillOtpCode(otpCode: String) {
        insiderContentBinding.secondPasswordInput.editText.setText(
            otpCode
        )

        insiderContentBinding.secondPasswordInput.setInputMode(
            InputType.TYPE_CLASS_NUMBER
        )

        insiderContentBinding.secondPasswordInput.clearErrorState()
        insiderContentBinding.cvv2Input.clearErrorState()

        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onTick and onFinish from touching the binding after the view has
        // gone.
        timer?.cancel()
    }

}
