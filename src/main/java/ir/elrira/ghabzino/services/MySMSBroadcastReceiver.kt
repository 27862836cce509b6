/*
 * Listens for SMS Retriever broadcasts, takes a one-time code from the message text and passes it
 * to a callback registered beforehand through setStringCallBack. Parsing happens only when the
 * action matches and the status is SUCCESS. Other actions and statuses are ignored, and any
 * parsing exception is caught and printed.
 */
package ir.elrira.ghabzino.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class MySMSBroadcastReceiver : BroadcastReceiver() {

    /**
     * Stays null until setStringCallBack runs, so codes that arrive earlier are dropped.
     */
    private var stringCallBack: ((String) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras

            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    try {

                        // The code is taken from the last line of the message, after the ':'
                        val oneTimeCode: String? = (extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String)?.split("\n")?.last()?.split(":")?.get(1)?.trim()

                        // If the last line is "Code: 1234", the split gives "Code" and " 1234",
                        // and trim yields "1234". A line with no ':' makes get(1) throw, and the
                        // catch below handles it.
                        if (oneTimeCode != null) stringCallBack?.invoke(oneTimeCode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun setStringCallBack(stringCallBack: (String) -> Unit) {
        this.stringCallBack = stringCallBack
    }
}
