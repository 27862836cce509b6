/*
 * Runs one of two analytics jobs on a measurement scope, chosen by kind: kind 0 stores a new
 * session timeout and logs it, and any other kind resets all analytics state. The reset checks the
 * thread and readiness, restarts the session timer, wipes the data store and the stored preference
 * values, then has the service client clear its local store and enqueue a reset with fresh app
 * info before asking for an instance id. The timestamp is the timeout duration for kind 0 and the
 * recorded reset time otherwise.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.atomic.AtomicReference;

/**
 * All inputs are fixed at construction, so the task can be posted and run later without outside
 * state.
 */
public final class AnalyticsTask implements Runnable {
    public final int kind;
    public final long timestamp;
    public final MeasurementScope measurementService;

    public AnalyticsTask(MeasurementScope scope, long timestamp, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.measurementService = scope;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long timestamp = this.timestamp;
        MeasurementScope scope = this.measurementService;
        switch (kind) {
            // Here timestamp is used as the timeout duration, not as a point in time.
            case 0:
                {
                    MeasurementHost host = (MeasurementHost) scope.host;
                    MeasurementPrefs preferences = host.preferences;
                    MeasurementHost.requirePreferences(preferences);
                    preferences.sessionTimeout.set(timestamp);
                    MeasurementLog logger = host.logger;
                    MeasurementHost.requireLogger(logger);
                    logger.verbose.logValue(timestamp, "Session timeout duration set");
                    return;
                }
            default:
                {
                    // Thread and readiness checks run before any state is changed.
                    scope.checkWorker();
                    scope.checkReady();
                    MeasurementHost host = (MeasurementHost) scope.host;
                    MeasurementLog logger = host.logger;
                    MeasurementHost.requireLogger(logger);
                    logger.verbose.log("Resetting analytics data (FE)");
                    SessionTracker tracker = host.sessionTracker;
                    MeasurementHost.requireTracker(tracker);
                    tracker.verifyWorkerThread();
                    SessionTimer timer = tracker.timer;
                    // The pending timer work is cancelled before the timer's start and last times
                    // are rewritten.
                    timer.pending.cancel();
                    MeasurementHost timerHost = (MeasurementHost) timer.owner.root;
                    long elapsedRealtime;
                    // With the flag on, start and last time both restart at the current elapsed
                    // realtime; with it off, both become 0.
                    if (timerHost.config.isFeatureEnabled(null, MeasurementFlags.TRACK_ELAPSED_ON_RESET)) {
                        elapsedRealtime = SystemClock.elapsedRealtime();
                        timer.startTime = elapsedRealtime;
                    } else {
                        timer.startTime = 0L;
                        elapsedRealtime = 0L;
                    }
                    timer.lastTime = elapsedRealtime;
                    host.getDataStore().reset();
                    // The enabled state is read once here, before the preferences are cleared, and
                    // reused below for recordDisabled and wasDisabled.
                    boolean disabled = !host.isEnabled();
                    MeasurementPrefs preferences = host.preferences;
                    MeasurementHost.requirePreferences(preferences);
                    preferences.lastResetTime.set(timestamp);
                    MeasurementHost prefsHost = (MeasurementHost) preferences.owner;
                    MeasurementPrefs hostPreferences = prefsHost.preferences;
                    MeasurementHost.requirePreferences(hostPreferences);
                    // The identifier is read through the preferences' owner host but cleared on
                    // these preferences, and only when it is non-empty.
                    if (!TextUtils.isEmpty(hostPreferences.storedIdentifier.get())) {
                        preferences.storedIdentifier.put(null);
                    }
                    preferences.eventTimestamp.set(0L);
                    preferences.sessionTimestamp.set(0L);
                    // The disabled flag goes into the preferences only when the owner's config
                    // reports that it is not configured.
                    if (!prefsHost.config.isConfigured()) {
                        preferences.recordDisabled(disabled);
                    }
                    preferences.storedValue.put(null);
                    preferences.storedTimestamp.set(0L);
                    preferences.storedFlag.update(null);
                    ServiceClient client = host.getServiceClient();
                    client.assertOnWorker();
                    client.assertInitialized();
                    // App info is built before the local store is cleared and is handed to the
                    // enqueued reset task.
                    zzr appInfo = client.createAppInfo(false);
                    client.flushPending();
                    ((MeasurementHost) client.parent).getLocalStore().clearStore();
                    client.enqueue(new ResetServiceTask(client, appInfo, 0));
                    MeasurementHost.requireTracker(tracker);
                    tracker.engagement.clear();
                    scope.wasDisabled = disabled;
                    // A new AtomicReference is passed and not kept, so any id placed in it is not
                    // read here.
                    host.getServiceClient().requestInstanceId(new AtomicReference<>());
                    return;
                }
        }
    }
}
