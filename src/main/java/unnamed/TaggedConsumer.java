/*
 * An Rx consumer whose action depends on kind, with target cast to a different type in each case.
 * Kind 0 pushes the value into a sink. Kind 1 displays a triggered in-app message through the
 * controller's listener, with parameters built from its components. Kind 2 collects message
 * identifiers from a session's campaigns and passes the set to a tracker's store. Kind 3 updates
 * install and test-device preferences from a session. Any other kind reads a campaign's payload
 * according to its payload case.
 */
package unnamed;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Iterator;

public final class TaggedConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public TaggedConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ValueSink)target).push(value);
                return;
            case 1:
                TriggeredMessage triggered = (TriggeredMessage)value;
                CaptureListener cb = ((MessagingController)target).listener;
                // With no listener set, the triggered message is dropped.
                if (cb != null) {
                    InAppMessage message = triggered.message;
                    MessagingComponents components = ((MessagingController)target).components;
                    String triggerEvent = triggered.triggerEvent;
                    DisplayMessageParams params = new DisplayMessageParams(
                            (ImpressionStorage) components.impressionStorage, (TimeSource) components.timeSource,
                            (SchedulerSet) components.schedulers, (RateLimiter) components.rateLimiter,
                            (RateLimitConfig) components.rateLimit, (MetricsLogger) components.metricsLogger,
                            (ConfigCallback) components.configCallback, message, triggerEvent
                    );

                    cb.displayMessage(message, params);
                }
                return;
            case 2:
                Session session = (Session)value;
                // A set, so an identifier shared by several messages is stored once;
                // TextUtils.isEmpty skips both null and empty identifiers.
                HashSet simId = new HashSet();
                Iterator iSub = session.getItems().iterator();

                while(iSub.hasNext()) {
                    CampaignEntry slotId = (CampaignEntry)iSub.next();
                    Iterator subId = slotId.getMessages().iterator();

                    while(subId.hasNext()) {
                        MessageEntry tc = (MessageEntry)subId.next();
                        if (!TextUtils.isEmpty(tc.getDetails().getIdentifier())) {
                            simId.add(tc.getDetails().getIdentifier());
                        }
                    }
                }

                simId.size();
                simId.toString();
                CampaignTracker tracker = (CampaignTracker)target;
                tracker.store.update(simId);
                return;
            case 3:
                Session session1 = (Session)value;
                PreferenceStore fresh = (PreferenceStore)((InAppMessagingPrefs)target).preferences;
                // Once the device is flagged as a test device, sessions are ignored entirely,
                // including the fresh-install count.
                if (((InAppMessagingPrefs)target).isTestDevice) {
                    return;
                } else {
                    // The counter only advances while the install is still marked fresh, thanks to
                    // the short-circuit. For example, a count of 4 becomes 5, meets the threshold,
                    // and the flag is cleared in memory and in preferences.
                    if (((InAppMessagingPrefs)target).isFreshInstall && ++((InAppMessagingPrefs)target).sessionCount >= 5) {
                        ((InAppMessagingPrefs)target).isFreshInstall = false;
                        fresh.putBoolean("fresh_install", false);
                    }

                    Iterator campaigns = session1.getItems().iterator();
                    // Scans campaigns until the first test one; if none is found it returns
                    // unchanged, otherwise it marks the device as a test device in memory and
                    // preferences.
                    do {
                        if (!campaigns.hasNext()) {
                            return;
                        }
                    } while(!((CampaignEntry)campaigns.next()).isTest());
                    ((InAppMessagingPrefs)target).isTestDevice = true;
                    fresh.putBoolean("test_device", true);
                }
                return;
            default:
                CampaignEntry test = (CampaignEntry)this.target;
                Boolean enabled = (Boolean)value;
                // Only the accessor for payload case 1 or 2 is called; getClass throws
                // NullPointerException if that payload is null.
                if (AnalyticsEventReporter.equalsNonZero(test.getPayloadCase(), 1)) {
                    test.getFirstPayload().getClass();
                } else if (AnalyticsEventReporter.equalsNonZero(test.getPayloadCase(), 2)) {
                    test.getSecondPayload().getClass();
                }

        }
    }

}
