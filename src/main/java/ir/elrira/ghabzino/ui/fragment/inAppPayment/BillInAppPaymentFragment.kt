/*
 * Lists the payable bills from the main activity's payment queue and pays them one at a time with
 * the card entered in the base fragment's form. onCreate calls getBills, which gives the list
 * adapter three callbacks: pay one bill, start the reader, and validate the card fields. payBill
 * fetches key data, encrypts a JSON card payload and reports the payment. A success marks the row
 * paid, and once every adapter item is paid the user is sent to the history screen. passRegex and
 * passwordFind handle a one-time password from SMS, matched by a pattern chosen from the card's
 * bank.
 */
package ir.elrira.ghabzino.ui.fragment.inAppPayment

import ir.elrira.ghabzino.ui.adapter.InAppPaymentBillsAdapter as BillsAdapter
import ge.CardHelper
import ge.InputHelper
import unnamed.QueueItem
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.elrira.ghabzino.ui.activity.uiHandler
import ir.elrira.ghabzino.ui.base.replaceFragment as replace
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment
import ir.elrira.networking.callGetKeyData
import ir.elrira.networking.callReportNewDirectPayment
import ir.elrira.whygoogle.helper.setUp
import unnamed.fetch as load
import oc.AnalyticsEvent
import oc.CallbackKeys
import oc.CryptoHelper
import unnamed.AnalyticsLogger as EventLogger
import ue.JsonHelper
import ve.NavMode
import unnamed.BillIdentifier as BillIdentity
import unnamed.BillInput as BillPaymentBody
import unnamed.CardPaymentParams as PaymentPayload
import unnamed.PurchaseType
import unnamed.cardID
import unnamed.maskedPan
import java.util.UUID

class BillInAppPaymentFragment : BaseInAppPaymentFragment() {

    /**
     * The button pops this fragment (see onConfirmAndContinueBtnClicked), so its label is a return
     * action rather than a confirm.
     */
    override val confirmAndContinueBtnText: String
        get() = "بازگشت"

    override val isOnePayment: Boolean
        get() = false

    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = true

    override val paymentDetailsVisibility: Boolean
        get() = false

    override var purchaseType: PurchaseType? = PurchaseType.Bill

    private fun getBills() {
        // With no payment queue, or a null snapshot from the fetch, the list is left without an
        // adapter.
        mainActivity.paymentQueue?.let { queue ->
            queue.fetch { snapshot ->
                val queueObjects = snapshot?.queueObjects ?: return@fetch
                insiderContentBinding.billsRecyclerView.setUp()

                // A queue item whose bill is null is dropped, because null is not equal to true.
                val unpaidItems = queueObjects.filter {
                    it.bill?.isValidForPayment == true
                }

                insiderContentBinding.billsRecyclerView.adapter = BillsAdapter(
                    mainActivity,
                    unpaidItems,
                    { selectedBill, position, password ->
                        hideKeyboard()
                        // Focus is cleared before paying so that no field keeps editing while the
                        // request runs.
                        mainActivity.currentFocus?.clearFocus()
                        payBill(selectedBill, position, password)
                    },
                    { startReader() }
                ) {
                    InputHelper.clear(insiderContentBinding.yearInputComponent)
                    InputHelper.clear(insiderContentBinding.monthInputComponent)
                    InputHelper.clear(insiderContentBinding.cvv2InputComponent)
                    InputHelper.clear(insiderContentBinding.passwordInputComponent)
                    hideKeyboard()

                    // Validate card details
                    when {
                        // The checks run in order: card number, then CVV2, then expiry, and only
                        // the first failing one shows its message. Success pairs true with the
                        // saved card's ID, or with the typed number when that ID is null or empty.
                        CardHelper.cardNumber(insiderContentBinding.chooseCardComponent).isEmpty() -> {
                            mainActivity.showMessage("ابتدا شماره کارت را وارد کنید.")
                            false to null
                        }
                        InputHelper.text(insiderContentBinding.cvv2InputComponent).isEmpty() -> {
                            mainActivity.showMessage("ابتدا CVV2 را وارد کنید.")
                            false to null
                        }
                        InputHelper.text(insiderContentBinding.yearInputComponent).isEmpty() ||
                        InputHelper.text(insiderContentBinding.monthInputComponent).isEmpty() -> {
                            mainActivity.showMessage("ابتدا تاریخ انقضای کارت را وارد کنید.")
                            false to null
                        }
                        else -> true to (selectedCard?.cardID?.takeIf { it.isNotEmpty() }
                            ?: CardHelper.cardNumber(insiderContentBinding.chooseCardComponent))
                    }
                }
            }
        }
    }

    fun payBill(selectedBill: QueueItem, position: Int, pass: String) {
        // Key data is fetched fresh for each payment, and the !! below throws if the response is
        // null.
        ghabzinoApiServer3.callGetKeyData { keysResponse ->
            val bill = BillIdentity(
                selectedBill.bill?.billID.orEmpty(),
                selectedBill.bill?.paymentID.orEmpty()
            )

            // The PAN uses the same fallback as the validation lambda. For a saved card with a
            // non-empty ID the expiry is sent as "N/A". Otherwise year and month are joined, e.g.
            // year "03" and month "11" give "0311".
            val payload = PaymentPayload(
                Cvv2 = InputHelper.text(insiderContentBinding.cvv2InputComponent),
                ExpireDate = if (!selectedCard?.cardID.isNullOrEmpty()) "N/A"
                else InputHelper.text(insiderContentBinding.yearInputComponent) +
                        InputHelper.text(insiderContentBinding.monthInputComponent),
                Pan = selectedCard?.cardID?.takeIf { it.isNotEmpty() }
                    ?: CardHelper.cardNumber(insiderContentBinding.chooseCardComponent),
                Pin = pass,
                SaveCard = insiderContentBinding.saveCardCheckBox.isChecked,
                TraceNumber = UUID.randomUUID().toString()
            )

            // Only the bill and payment IDs travel unencrypted, and the card payload goes out as
            // ciphertext made with the fetched key data.
            ghabzinoApiServer3.callReportNewDirectPayment(
                BillPaymentBody(
                    bill,
                    CryptoHelper.encrypt(
                        JsonHelper.toJson(payload),
                        mainActivity,
                        keysResponse!!.keyData
                    )
                )
            ) {
                // The key is built into the event name, e.g. a key "k" logs
                // "payment_callback_k_success" or "payment_callback_k_fail".
                val (callbackKey, callbackValue) =
                    CallbackKeys.forType(selectedBill.inquiry?.type.orEmpty())

                onSuccess {
                    EventLogger.log(
                        AnalyticsEvent(
                            "payment_callback_" + callbackKey + "_success",
                            callbackValue,
                            null, null, null, null, null, null, null, null, null, null
                        )
                    )
                    // Abort when tampering or root is detected
                    if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                        // The throw comes before the paid flag is set, so in this case the row is
                        // not marked paid even though the server reported success.
                        throw Exception("No configuration found.")
                    }
                    selectedBill.isPaid = true
                    selectedBill.paymentStatus = "تراکنش موفق"

                    // A safe cast. If the adapter is missing or of another type, the row refresh
                    // is skipped and the all-paid check below is false, so no result sheet
                    // appears.
                    val adapter = insiderContentBinding.billsRecyclerView.adapter as? BillsAdapter
                    adapter?.notifyItemChanged(position)

                    // The shared bills state is refreshed so other screens see the changed queue
                    // item.
                    mainActivity.uiHandler.billsState.refresh()

                    // The result sheet appears only after the last unpaid item in this list
                    // succeeds, not after each payment.
                    if (adapter?.items?.all { it.isPaid } == true) {
                        showResultBottomSheet(
                            true,
                            "تراکنش موفق",
                            "پرداخت با موفقیت انجام شد.",
                            btnText = "بازگشت"
                        ) {
                            // The fragment is replaced by the history screen only when the user
                            // taps the sheet's button.
                            this@BillInAppPaymentFragment.replace(
                                HistoryFragment(),
                                true,
                                false,
                                NavMode.NORMAL
                            )
                        }
                    }
                }
                // On failure the failure message and code are logged in their fixed argument
                // slots, and the item stays unpaid so it can be paid again.
                onFailure { result ->
                    EventLogger.log(
                        AnalyticsEvent(
                            "payment_callback_" + callbackKey + "_fail",
                            callbackValue,
                            result.failureMessage,
                            null, null, null, null, null, null, null,
                            result.failureCode,
                            null
                        )
                    )
                    // Abort when tampering or root is detected
                    if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                        throw Exception("No configuration found.")
                    }
                }
            }
        }
    }

    override fun passRegex(callback: (String) -> Unit) {
        // The masked PAN of a saved card is preferred over the typed number for finding the bank
        // by prefix.
        cacheServer3.bankListCache.load { banks ->
            val cardNumber = selectedCard?.maskedPan
                ?: CardHelper.cardNumber(insiderContentBinding.chooseCardComponent)
            val bin = banks.findBankWithStartingPan(cardNumber)
            // With no matching bank, or no pattern from it, the fallback pattern requires five or
            // more digits somewhere after the leading word.
            callback(bin?.billPaymentOtpCodeRegex ?: "رمز.*\\d{5,}+")
        }
    }

    override fun passwordFind(pass: String) {
        val adapter = insiderContentBinding.billsRecyclerView.adapter as? BillsAdapter
        // The password found in the SMS goes to the adapter, which holds the password entries, and
        // the CVV2 field is then cleared.
        adapter?.placeSMS(pass)
        InputHelper.clear(insiderContentBinding.cvv2InputComponent)
        hideKeyboard()
    }

    override fun newCardSelected() {
        // Changing the card cancels the adapter's timer and clears the passwords entered for the
        // previous card.
        super.newCardSelected()
        (insiderContentBinding.billsRecyclerView.adapter as? BillsAdapter)?.cancelTimer()
        (insiderContentBinding.billsRecyclerView.adapter as? BillsAdapter)?.clearPasswords()
    }

    override fun onConfirmAndContinueBtnClicked() {
        pop()
    }

    override fun onCreate() {
        super.onCreate()
        // Bills are loaded once here, after the base class has set up its views.
        getBills()
    }
}
