/*
 * Handles the outcome of the SMS consent screen for an SmsConsentHelper. On failure, the helper is
 * stopped and the exception goes to onError. On success, the message body is taken from the result
 * data and searched with the helper's codePattern. The first match, or an empty string, is passed
 * to onCodeReceived together with the full message, and then the helper is stopped.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SmsRetrieverListener implements ResultCallback, FailureListener {
    public final SmsConsentHelper owner;

    public SmsRetrieverListener(SmsConsentHelper smsConsentHelper) {
        this.owner = smsConsentHelper;
    }

    @Override 
    public void onFailure(Exception it) {
        SmsConsentHelper smsHelper = this.owner;
        // The helper is stopped before onError runs, so the error callback sees a stopped helper.
        smsHelper.stop();
        OneArgFunction oneArgFunction = smsHelper.onError;
        if (oneArgFunction != null) {
            oneArgFunction.invoke(it);
        }
    }

    @Override 
    public void onSuccess(Object obj) {
        ActivityResult it = (ActivityResult) obj;
        SmsConsentHelper owner = this.owner;
        Intent data = it.b;
        Diagnostics.log(TextWatcherUtils.describe(it));
        if (data != null) {
            // The originating address and subscription id are read but their values are discarded.
            data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_ORIGINATING_ADDRESS");
        }
        if (data != null) {
            data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SIM_SUBSCRIPTION_ID");
        }
        String smsContent = null;
        if (data != null) {
            smsContent = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
        }
        // -1 is Activity.RESULT_OK. A cancelled result or a missing or blank body returns without
        // stopping the helper or calling any callback.
        if (it.a != -1 || smsContent == null || StringUtils.isBlank(smsContent)) {
            return;
        }
        try {
            // The pattern is compiled on every result. An invalid codePattern throws inside the
            // try block and reaches onError.
            Pattern pattern = Pattern.compile(owner.codePattern);
            Matcher matcher = pattern.matcher(smsContent);
            // Searching starts at index 0 of the message; with no match, the code passed on is "".
            RegexMatch matchResult = CommonUtils.findMatch(matcher, 0, smsContent);
            String value = matchResult != null ? matchResult.getMatchedValue() : null;
            if (value == null) {
                value = "";
            }
            TwoArgFunction onCodeReceived = owner.onCodeReceived;
            if (onCodeReceived != null) {
                onCodeReceived.invoke(value, smsContent);
            }
            // Runs only after onCodeReceived returns. If that callback throws, this stop is
            // skipped and the exception goes to onError.
            owner.stop();
        } catch (Throwable th) {
            OneArgFunction oneArgFunction = owner.onError;
            if (oneArgFunction != null) {
                oneArgFunction.invoke(th);
            }
        }
    }
}
