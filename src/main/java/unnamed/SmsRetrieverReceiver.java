/*
 * Broadcast receiver for the SMS Retriever API that pulls a verification code out of a retrieved
 * message and passes it to smsListener. Only the SMS_RETRIEVED action with a success status is
 * handled, and other broadcasts are ignored. The listener is a mutable public field, so a code is
 * dropped when no listener is set at delivery time.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.google.android.gms.common.api.Status;

public final class SmsRetrieverReceiver extends BroadcastReceiver {
    public Function1<String, kotlin.Unit> smsListener;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Object obj;
        context.getClass();
        intent.getClass();
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                obj = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            } else {
                obj = null;
            }
            // A missing bundle or an extra that is not a Status gives a null status, and the
            // broadcast is ignored.
            Status status = (Status)(obj instanceof Status ? obj : null);
            Integer statusCode = status != null ? status.getStatusCode() : null;
            // Status code 0 means success; timeouts and other codes deliver nothing.
            if (statusCode != null && statusCode.intValue() == 0) {
                try {
                    // extras is non-null here because a null bundle cannot produce a status.
                    Object smsMessageObj = extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    String message = (String) (smsMessageObj instanceof String ? smsMessageObj : null);
                    String code = null;
                    // The code is the part after ':' on the first line of the message
                    String smsMessage = message != null ? (String)kotlin.collections.CollectionsKt.firstOrNull(StringUtils.split(message, new String[]{"\n"})) : null;
                    // A first line without ':' makes get(1) throw, which the catch below reports,
                    // so no code is sent. For a first line "Code: 1234" the token is " 1234" and
                    // the trimmed code is "1234".
                    String token = smsMessage != null ? (String)StringUtils.split(smsMessage, new String[]{":"}).get(1) : null;
                    if (token != null) {
                        code = StringUtils.trim(token).toString();
                    }
                    if (code != null) {
                        Function1 smsListener = this.smsListener;
                        if (smsListener != null) {
                            smsListener.invoke(code);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
