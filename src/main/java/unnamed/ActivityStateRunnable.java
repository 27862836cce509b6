/*
 * Runs activity lifecycle work on the tracker's worker thread: kind 0 handles a resume and every
 * other kind handles a pause. A pause logs its timestamp and posts a delayed callback kept in the
 * tracker's pending callbacks. A resume removes that callback if present, may restart the session
 * at the resume timestamp, clears the background and trigger flags, retries a pending trigger
 * registration and refreshes the variant session. Those flags are read before they are cleared, so
 * the resume steps must keep their order.
 */
package unnamed;

public final class ActivityStateRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 means resumed, and any other value means paused.
     */
    public final int kind;
    /**
     * Event time supplied by the caller; it is logged, and on resume it becomes both the session
     * start time and the last time.
     */
    public final long timestamp;
    public final ActivityTracker tracker;

    public ActivityStateRunnable(final ActivityTracker activityTracker, final long timestamp, final int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.tracker = activityTracker;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default -> {
                this.tracker.checkWorkerThread();
                this.tracker.checkActive();
                AppMeasurementCore core = (AppMeasurementCore) this.tracker.core;
                ServiceContext serviceContext = core.serviceContext;
                AppMeasurementCore.checkLoggerReady(serviceContext);
                serviceContext.eventLog.logEventWithParam(this.timestamp, "Activity paused, time");
                final PendingCallbacks pendingCallbacks = this.tracker.pendingCallbacks;
                ActivityTracker activityTracker = (ActivityTracker) pendingCallbacks.owner;
                ((AppMeasurementCore) activityTracker.core).clock.getClass();
                // Captures the current wall-clock time together with the pause timestamp; storing
                // the callback in pending lets a later resume find and remove it.
                final DelayedRunnable delayedRunnable = new DelayedRunnable(pendingCallbacks, System.currentTimeMillis(), this.timestamp, 1);
                pendingCallbacks.pending = delayedRunnable;
                // Runs 2000 ms later unless a resume removes it from the handler first.
                activityTracker.handler.postDelayed(delayedRunnable, 2000L);
                final ExperimentConfig config = core.config;
                // With the default flag on, a pause also cancels the session timeout task.
                if (config.isDefaultEnabled()) {
                    this.tracker.sessionState.timeoutTask.cancel();
                }
            }
            case 0 -> {
                boolean resetSession;
                this.tracker.checkWorkerThread();
                final SessionState sessionState = this.tracker.sessionState;
                final ActivityTracker currentTracker = this.tracker;
                currentTracker.checkActive();
                final AppMeasurementCore core = (AppMeasurementCore) currentTracker.core;
                final ServiceContext serviceContext = core.serviceContext;
                AppMeasurementCore.checkLoggerReady(serviceContext);
                serviceContext.eventLog.logEventWithParam(this.timestamp, "Activity resumed, time");
                final ExperimentConfig config = core.config;
                // Under this experiment the session restarts when the default flag is on or the
                // tracker is marked backgrounded; backgrounded is read here, before the step
                // further down clears it.
                if (config.isEnabled(null, ExperimentKeys.SESSION_RESET)) {
                    if (config.isDefaultEnabled() || (currentTracker.backgrounded)) {
                        sessionState.owner.checkWorkerThread();
                        sessionState.timeoutTask.cancel();
                        // Start time and last time both take the resume timestamp, so the
                        // restarted session's length begins at zero.
                        sessionState.startTime = this.timestamp;
                        sessionState.lastTime = this.timestamp;
                    }
                } else {
                    if (config.isDefaultEnabled()) {
                        resetSession = true;
                    } else {
                        // Without the default flag, the stored trigger flag decides; it must be
                        // read before it is set to false below, or the restart could never happen.
                        final SessionControl sessionControl = core.sessionControl;
                        AppMeasurementCore.checkPrefsReady(sessionControl);
                        resetSession = sessionControl.triggerFlag.get();
                    }
                    if (resetSession) {
                        sessionState.owner.checkWorkerThread();
                        sessionState.timeoutTask.cancel();
                        sessionState.startTime = this.timestamp;
                        sessionState.lastTime = this.timestamp;
                    }
                }
                final PendingCallbacks pendingCallbacks = this.tracker.pendingCallbacks;
                final ActivityTracker callbackOwner = (ActivityTracker) pendingCallbacks.owner;
                callbackOwner.checkWorkerThread();
                final AppMeasurementCore ownerCore = (AppMeasurementCore) callbackOwner.core;
                final DelayedRunnable pendingRunnable = (DelayedRunnable) pendingCallbacks.pending;
                // Removes the pause callback if it is still waiting on the handler; if no callback
                // was posted, nothing is removed.
                if (pendingRunnable != null) {
                    callbackOwner.handler.removeCallbacks(pendingRunnable);
                }
                final SessionControl ownerSessionControl = ownerCore.sessionControl;
                final ForegroundTrigger foregroundTrigger = ownerCore.foregroundTrigger;
                AppMeasurementCore.checkPrefsReady(ownerSessionControl);
                ownerSessionControl.triggerFlag.set(false);
                callbackOwner.checkWorkerThread();
                callbackOwner.backgrounded = false;
                final ExperimentConfig ownerConfig = ownerCore.config;
                // Only under this experiment, a trigger registration still marked pending is
                // retried now that the activity is in the foreground.
                if (ownerConfig.isEnabled(null, ExperimentKeys.RETRY_TRIGGER_URI)) {
                    AppMeasurementCore.checkComponentReady(foregroundTrigger);
                    if (foregroundTrigger.pending) {
                        final ServiceContext ownerServiceContext = ownerCore.serviceContext;
                        AppMeasurementCore.checkLoggerReady(ownerServiceContext);
                        ownerServiceContext.eventLog.logEvent("Retrying trigger URI registration in foreground");
                        AppMeasurementCore.checkComponentReady(foregroundTrigger);
                        foregroundTrigger.retryRegistration();
                    }
                }
                final VariantDelegate variantDelegate = this.tracker.variantDelegate;
                final ActivityTracker delegateTarget = (ActivityTracker) variantDelegate.target;
                delegateTarget.checkWorkerThread();
                final AppMeasurementCore targetCore = (AppMeasurementCore) delegateTarget.core;
                // The variant session is updated with the current wall-clock time only after the
                // core reports that it is ready.
                if (targetCore.isReady()) {
                    targetCore.clock.getClass();
                    variantDelegate.updateSession(System.currentTimeMillis());
                }
            }
        }
    }
}
