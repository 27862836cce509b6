/*
 * A one-argument callback with two modes chosen by type. Mode 0 performs the logout: it sends a
 * "logout" analytics event, resets the analytics tracker's user, session and anonymous id, blanks
 * the stored account values, clears the activity's caches, then finishes the activity and starts
 * MainActivity. Any other mode receives ConfirmationOptions and installs a mode-0 LogoutAction
 * with the same source and activity as its onConfirm. The logout therefore runs only when that
 * confirmation fires. Both modes return Unit when they run to the end.
 */
package unnamed;

import kotlin.Unit;

import android.content.Intent;
import android.util.Base64;

import ir.elrira.ghabzino.helper.AnalyticsHelper;
import ir.elrira.ghabzino.ui.activity.MainActivity;
import ir.elrira.ghabzino.ui.base.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Arity 1 is passed to the function base, matching the single argument invoke takes.
 */
public final class LogoutAction extends AbstractFunction
        implements OneArgFunction {
    /**
     * 0 performs the logout itself; every other value only wires it into a confirmation.
     */
    public final int type;
    /**
     * Recorded in the analytics event so it shows where the logout was started.
     */
    public final String source;
    public final BaseActivity activity;

    public LogoutAction(String source, BaseActivity activity, int type) {
        super(1);
        this.type = type;
        this.source = source;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        BaseActivity baseActivity = activity;
        switch (type) {
            case 0: {
                // The argument is null-checked through getClass(), so a null argument throws
                // NullPointerException before anything else runs.
                ArgumentInfo argumentInfo = (ArgumentInfo) obj;
                argumentInfo.getClass();
                NavParams navParams = argumentInfo.navParams;
                Void parameters = (Void) (navParams != null ? navParams.getParameters() : null);
                AnalyticsHelper analyticsHelper = AnalyticsHelper.instance;
                String string2 = source;
                // Only the event name and the source are set; all other event fields are null.
                PurchaseAnalyticsEvent purchaseAnalyticsEvent = new PurchaseAnalyticsEvent("logout", null,
                        string2, null, null, null, null, null, null, null, null,
                        null, null, null);
                // A failure while sending the event is printed and swallowed, so analytics
                // problems cannot stop the logout.
                try {
                    purchaseAnalyticsEvent.invoke();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When the helper reports 1, logout stops here after Errors.fail and returns null,
                // so nothing below runs: no data is cleared and no activity is started.
                if (analyticsHelper.isFridaOrRootDetected() == 1) {
                    Errors.fail("No configuration found.");
                    return null;
                }
                ReentrantLock lock = TrackerRegistry.lock;
                // The registry instance is read while holding the shared lock and used after the
                // lock is released.
                lock.lock();
                TrackerRegistry trackerRegistry = TrackerRegistry.instance;
                lock.unlock();
                // With no registry instance every tracker reset is skipped, and only the stored
                // app data below is cleared.
                if (trackerRegistry != null) {
                    TrackerState.current.clearUserId();
                    TrackerState.current.save();
                    TrackerState.current.clearTraits();
                    Tracker tracker = TrackerRegistry.client;
                    if (tracker != null) {
                        com.rudderstack.android.sdk.core.c core = tracker.core;
                        HashMap destinations = core.e;
                        // When the core flag is set and any destination entry is non-null,
                        // Failures.raise is called and invoke returns null. That skips the session
                        // reset, the new anonymous id and all the preference clearing below.
                        if (core.c) {
                            for (String key : (Set<String>) destinations.keySet()) {
                                Locale locale = Locale.US;
                                if (destinations.get(key) == null) {
                                    continue;
                                }
                                Failures.raise();
                                return null;
                            }
                        }
                        // end the running session and start a new one when sessions are tracked automatically
                        SessionController sessionController = tracker.sessionController;
                        UserSession session = (UserSession) sessionController.session;
                        // Only a session that has an id is ended and persisted, and a new one is
                        // started only when automatic sessions are enabled.
                        if ((Long) session.sessionId != null) {
                            session.endSession();
                            session.persist();
                            if (sessionController.isAutomaticSessionEnabled()) {
                                ((UserSession) sessionController.session).startNewSession();
                            }
                        }
                        tracker.preferences.getClass();
                        // The stored header value is overwritten with null.
                        TrackerPreferences.sharedPreferences.edit().putString("rl_dmt_header_key", null).apply();
                        tracker.headers.getClass();
                    }
                    // a fresh anonymous id for the logged-out user
                    Tracker tracker2 = TrackerRegistry.client;
                    if (tracker2 != null) {
                        // A random UUID becomes the new anonymous id, so events after logout are
                        // not tied to the previous user.
                        String anonymousId = UUID.randomUUID().toString();
                        Locale locale = Locale.US;
                        TrackerIdentity.anonymousId = anonymousId;
                        // The static id is set first, because the state update, the preference
                        // write and both encodings below all read it from TrackerIdentity.
                        TrackerState.current.applyAnonymousId();
                        TrackerState.current.save();
                        TrackerPreferences preferences = tracker2.preferences;
                        String storedId = TrackerIdentity.anonymousId;
                        preferences.getClass();
                        // Writing the id to shared preferences makes it survive an app restart.
                        TrackerPreferences.sharedPreferences.edit().putString("rl_anonymous_id_key", storedId).apply();
                        try {
                            // Flag 2 is Base64.NO_WRAP, so the encoded id has no line breaks. If
                            // encoding throws, the previous encoded value is left in place.
                            tracker2.encodedAnonymousId = Base64.encodeToString(TrackerIdentity.anonymousId.getBytes("UTF-8"), 2);
                        } catch (Exception e) {
                            e.getCause();
                        }
                        RequestHeaders headers = tracker2.headers;
                        headers.getClass();
                        try {
                            // The request headers get the same encoding, so later requests carry
                            // the new id.
                            headers.encodedAnonymousId = Base64.encodeToString(TrackerIdentity.anonymousId.getBytes(StandardCharsets.UTF_8), 2);
                        } catch (Exception e) {
                            e.getCause();
                        }
                    }
                }
                // Each account value is blanked in turn through the preferences manager, which is
                // re-read before every write. If it is null at any step, throwUninitialized is
                // called and the branch ends in throw null instead of returning.
                ValueHolder valueHolder = ResultUtils.preferencesManager;
                if (valueHolder != null) {
                    valueHolder.putEncrypted("session", "");
                    ValueHolder valueHolder2 = ResultUtils.preferencesManager;
                    if (valueHolder2 != null) {
                        valueHolder2.putEncrypted("mobile", "");
                        ValueHolder valueHolder3 = ResultUtils.preferencesManager;
                        if (valueHolder3 != null) {
                            valueHolder3.putEncrypted("mobileHash", "");
                            ValueHolder valueHolder4 = ResultUtils.preferencesManager;
                            if (valueHolder4 != null) {
                                valueHolder4.putEncrypted("userFirstName", "");
                                ValueHolder valueHolder5 = ResultUtils.preferencesManager;
                                if (valueHolder5 != null) {
                                    valueHolder5.putEncrypted("userLastName", "");
                                    ValueHolder valueHolder6 = ResultUtils.preferencesManager;
                                    if (valueHolder6 != null) {
                                        valueHolder6.putEncrypted("password", "");
                                        // The logged-in flag is cleared after the credential
                                        // values are blanked and before keyData is.
                                        ResultUtils.setLoggedIn(false);
                                        ValueHolder valueHolder7 = ResultUtils.preferencesManager;
                                        if (valueHolder7 != null) {
                                            valueHolder7.putEncrypted("keyData", "");
                                            // ValueHolder.instance is created lazily, backed by
                                            // shared preferences named after the package in
                                            // private mode (0). The same check repeats before each
                                            // of the next two writes, so every write goes to one
                                            // shared instance.
                                            ValueHolder threeDotsInstance = ValueHolder.instance;
                                            if (threeDotsInstance == null) {
                                                threeDotsInstance = new ValueHolder(11, false);
                                                threeDotsInstance.sharedPreferences = baseActivity.getSharedPreferences(baseActivity.getPackageName(), 0);
                                                ValueHolder.instance = threeDotsInstance;
                                            }
                                            threeDotsInstance
                                                    .putEncrypted("callCenterPhoneNumber", "");
                                            ValueHolder ussdHolder = ValueHolder.instance;
                                            if (ussdHolder == null) {
                                                ussdHolder = new ValueHolder(11, false);
                                                ussdHolder.sharedPreferences = baseActivity.getSharedPreferences(baseActivity.getPackageName(), 0);
                                                ValueHolder.instance = ussdHolder;
                                            }
                                            // The USSD-payment and history-screen flags are both
                                            // reset to false.
                                            Boolean disabled = Boolean.FALSE;
                                            ussdHolder
                                                    .putEncrypted("ussdPaymentIsDisable", disabled);
                                            ValueHolder historyHolder = ValueHolder.instance;
                                            if (historyHolder == null) {
                                                historyHolder = new ValueHolder(11, false);
                                                historyHolder.sharedPreferences = baseActivity.getSharedPreferences(baseActivity.getPackageName(), 0);
                                                ValueHolder.instance = historyHolder;
                                            }
                                            historyHolder
                                                    .putEncrypted("showHistoryFragment", disabled);
                                            // All cached results on the three cache servers are
                                            // dropped, so the next user does not see the previous
                                            // account's data.
                                            baseActivity.getCacheServer2().secondCache.clear();
                                            baseActivity.getCacheServer2().firstCache.clear();
                                            baseActivity.getCacheServer2().thirdCache.clear();
                                            baseActivity.getCacheServer1().firstCache.clear();
                                            baseActivity.getCacheServer1().secondCache.clear();
                                            baseActivity.getCacheServer3().firstCache.clear();
                                            // The current screen is finished before MainActivity
                                            // starts, so it leaves the back stack and Back cannot
                                            // return to it.
                                            baseActivity.finish();
                                            baseActivity.startActivity(
                                                    new Intent(baseActivity, MainActivity.class));
                                            return unit;
                                        }
                                        NullSafeEquals.throwUninitialized("preferencesManager");
                                        throw null;
                                    }
                                    NullSafeEquals.throwUninitialized("preferencesManager");
                                    throw null;
                                }
                                NullSafeEquals.throwUninitialized("preferencesManager");
                                throw null;
                            }
                            NullSafeEquals.throwUninitialized("preferencesManager");
                            throw null;
                        }
                        NullSafeEquals.throwUninitialized("preferencesManager");
                        throw null;
                    }
                    NullSafeEquals.throwUninitialized("preferencesManager");
                    throw null;
                }
                NullSafeEquals.throwUninitialized("preferencesManager");
                throw null;
            }
            default: {
                ConfirmationOptions options = (ConfirmationOptions) obj;
                options.getClass();
                // The new mode-0 action shares this source and activity, so confirming the dialog
                // performs the logout.
                options.onConfirm = new LogoutAction(source, baseActivity, 0);
                return unit;
            }
        }
    }
}
