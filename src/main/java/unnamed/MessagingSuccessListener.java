/*
 * Success callback tied to a FirebaseMessaging object; the variant set at construction picks the
 * work. Variant 0 takes a TokenResult and may schedule a refresh, while any other variant takes a
 * CloudMessage.
 */
package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingSuccessListener implements SuccessListener {
    public final int variant;
    public final FirebaseMessaging messaging;

    public MessagingSuccessListener(FirebaseMessaging firebaseMessaging, int i) {
        this.variant = i;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0: {
                FirebaseMessaging firebaseMessaging = this.messaging;
                TokenResult tokenResult = (TokenResult) obj;
                // Runs only when e.k() on the messaging object is true and the token holder
                // already holds a value.
                if (firebaseMessaging.e.k() && tokenResult.tokenHolder.get() != null) {
                    boolean syncScheduled;
                    // Reading under the tokenResult monitor orders this read with other code
                    // synchronizing on that same object.
                    synchronized (tokenResult) {
                        syncScheduled = tokenResult.syncScheduled;
                    }
                    if (!syncScheduled) {
                        tokenResult.scheduleRefresh(0L);
                    }
                }
                return;
            }
            default: {
                FirebaseMessaging firebaseMessaging = this.messaging;
                CloudMessage message = (CloudMessage) obj;
                // A null message is skipped, so neither track nor e() runs.
                if (message != null) {
                    MessageTracker.track(message.a);
                    firebaseMessaging.e();
                }
                return;
            }
        }
    }
}
