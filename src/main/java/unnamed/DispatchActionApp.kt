package unnamed

import android.content.Intent
import ir.elrira.ghabzino.ui.activity.CallbackActivity
import ir.elrira.whygoogle.helper.toJson

/**
 * The app's kinds of DispatchAction that something builds: 2, the ghabzino:// callback's page and
 * keys handed on to MainActivity, and 5, a bill row's OTP request. (The other kinds merged into the
 * same class, OkHttp's among them, stand in DispatchAction.java.)
 */
class DispatchAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Thunk {

    override fun invoke(): Any? {
        val obj = third
        val obj2 = second
        val obj3 = first
        when (kind) {
            2 -> {
                val str = obj3 as String
                val callbackActivity = obj2 as CallbackActivity
                val intent = obj as Intent
                // The scheme prefix is removed before splitting on '&'. For example,
                // "page=x&key=y&keyId=z" becomes the three parts "page=x", "key=y" and "keyId=z".
                val parts: Iterable<String> = StringUtils.split(StringReplacer.replace(str, callbackActivity.schemePrefix, ""), arrayOf("&"))
                // This is a substring match, not an exact name match. The first part containing
                // "page" anywhere wins; the text after the first '=' is kept as the value.
                var str2: String? = parts.firstOrNull { StringUtils.contains(it, "page", false) }
                if (str2 != null) {
                    str2 = StringUtils.split(str2, arrayOf("="))[1]
                }
                // "keyId=..." also contains "key", so parts containing "keyId" are skipped
                // here.
                var str3: String? = parts.firstOrNull { StringUtils.contains(it, "key", false) && !StringUtils.contains(it, "keyId", false) }
                if (str3 != null) {
                    str3 = StringUtils.split(str3, arrayOf("="))[1]
                }
                var str4: String? = parts.firstOrNull { StringUtils.contains(it, "keyId", false) }
                if (str4 != null) {
                    str4 = StringUtils.split(str4, arrayOf("="))[1]
                }
                // An absent parameter is stored as a null extra, so readers must handle null for
                // each of the three tags.
                intent.putExtra("pageTag", str2)
                intent.putExtra("keyTag", str3)
                intent.putExtra("keyIdTag", str4)
                // Marks that the app was entered through this callback. The flag is written only
                // after the intent extras are set; preferencesManager must be initialised first.
                ResultUtils.preferencesManager.putEncrypted("isFromCallbackActivity", true)
            }
            5 -> {
                val pendingAction = obj3 as BillPaymentItem
                val billDetailsAdapter = obj2 as BillDetailsAdapter
                val defaultRequestHolder = obj as DefaultRequestHolder
                // The end-user key is requested only when the card inputs check out. Otherwise
                // nothing happens.
                if (pendingAction.validateCard()) {
                    AppUtils.getEndUserKey(billDetailsAdapter.activity.ghabzinoApiServer3, BillDetailsCallback(billDetailsAdapter, pendingAction, defaultRequestHolder))
                }
            }
        }
        return Unit
    }
}

/**
 * A bill row's OTP request once the end-user key is in: the row's card (its card id or typed
 * number) and bill are sent encrypted with the key; when the bank has sent the OTP, the SMS reader
 * waits for this bill's and the row counts down to the next request (PAYLOAD_TICK each second).
 */
class BillDetailsCallback(
    private val adapter: BillDetailsAdapter,
    private val item: BillPaymentItem,
    private val holder: DefaultRequestHolder
) : (EncryptionKey) -> Unit {
    override fun invoke(key: EncryptionKey) {
        val bill = item.queueObject.bill ?: return
        val params = PaymentParams(bill.amount, bill.billID, item.getCardId(), bill.paymentID, java.util.UUID.randomUUID().toString())
        val body = encryptWithPublicKey(item.activity, params.toJson(), key.keyData)
        sendPurchaseOtpRequest(item.activity.ghabzinoApiServer3, PurchaseInput(body, PurchaseType.Bill.name)) { otpResult ->
            item.onRequestOtp(bill.billID)
            item.onOtpRequested()
            val position = holder.bindingAdapterPosition
            val seconds = otpResult?.NextOtpRequestInSeconds ?: return@sendPurchaseOtpRequest
            object : android.os.CountDownTimer(seconds * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    item.remainingTime = (millisUntilFinished / 1000L).toString()
                    adapter.notifyItemChanged(position, "PAYLOAD_TICK")
                }

                override fun onFinish() {
                    item.remainingTime = null
                    adapter.notifyItemChanged(position, "PAYLOAD_TICK")
                }
            }.start()
        }
    }
}
