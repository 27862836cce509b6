/*
 * One BroadcastReceiver class serving five unrelated roles, chosen by kind and fixed at
 * construction. target is cast to the type each kind expects. Kind 0 pings a BroadcastTarget. Kind
 * 1 turns battery broadcasts into a plugged state for an IdleTimer. Kind 2 hands work to a
 * BroadcastWorker executor. Kind 3 handles SMS consent results for an SmsConsentHelper. Any other
 * kind serves a MeasurementService, which logs bad or unknown intents and schedules work when
 * batches or triggers are signalled. A target of the wrong type for its kind fails with
 * ClassCastException on the first broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public final class DispatchingReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    /**
     * Kind 4 has no case of its own and so falls into the default branch that expects a
     * MeasurementService.
     */
    public DispatchingReceiver(MeasurementService service) {
        this.kind = 4;
        this.target = service;
    }

    public DispatchingReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // The intent is not inspected; any broadcast delivered to this receiver triggers
            // onReceived.
            case 0:
                ((BroadcastTarget) target).onReceived();
                break;
            case 1:
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    // A missing "plugged" extra defaults to -1, so it counts as unplugged just
                    // like 0 does. For example, plugged=2 gives false, while 0 or no extra gives
                    // true.
                    boolean isUnplugged = intent.getIntExtra("plugged", -1) <= 0;
                    ((IdleTimer) target).handler.post(new ReceiverRunnable(this, isUnplugged, 4));
                    break;
                }
                break;
            case 2:
                BroadcastWorker worker = (BroadcastWorker) target;
                // The work runs on the shared executor, off the thread that delivers broadcasts.
                BroadcastWorker.EXECUTOR.execute(new WorkerRunnable(worker, 2));
                break;
            case 3:
                if (ObjectChecks.areEqual(intent.getAction(), "com.google.android.gms.auth.api.phone.SMS_RETRIEVED")) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        Status status;

                        // From SDK 33 the Status is read through the BundleReader helper; older
                        // versions look it up by key directly.
                        if (Build.VERSION.SDK_INT >= 33) {
                            status = (Status) BundleReader.getStatus(extras);
                        } else {
                            status = (Status) extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                        }

                        if (status != null) {
                            Diagnostics.log(TextWatcherUtils.describe(extras));
                            Diagnostics.log(TextWatcherUtils.describe(status));
                            int statusCode = status.a;
                            // A code of 0 means the consent intent is available. A code of 15
                            // stops the helper and calls onTimeout. Any other non-zero code is
                            // ignored without a callback.
                            if (statusCode != 0) {
                                // 15: the consent request timed out
                                if (statusCode == 15) {
                                    SmsConsentHelper smsHelper = (SmsConsentHelper) target;
                                    smsHelper.stop();
                                    Thunk onTimeout = smsHelper.onTimeout;
                                    if (onTimeout != null) {
                                        onTimeout.invoke();
                                    }
                                }
                            } else {
                                Intent consentIntent;
                                if (Build.VERSION.SDK_INT >= 33) {
                                    consentIntent = (Intent) BundleReader.getConsentIntent(extras);
                                } else {
                                    consentIntent = (Intent) extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
                                }

                                if (consentIntent != null) {
                                    SmsConsentHelper smsHelper = (SmsConsentHelper) target;
                                    // A failure to launch the consent screen goes to onError
                                    // instead of propagating; when onError is null it is
                                    // swallowed.
                                    try {
                                        smsHelper.consentLauncher.launch(consentIntent);
                                    } catch (Throwable e) {
                                        OneArgFunction onError = smsHelper.onError;
                                        if (onError != null) {
                                            onError.invoke(e);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                MeasurementService service = (MeasurementService) target;
                MeasurementLogger logger;
                // A null intent or null action is logged as a warning and otherwise ignored.
                if (intent == null) {
                    logger = service.logger;
                    MeasurementService.checkInitialized(logger);
                    logger.warn.log("App receiver called with null intent");
                    break;
                }
                String action = intent.getAction();
                if (action == null) {

                    logger = service.logger;
                    MeasurementService.checkInitialized(logger);
                    logger.warn.log("App receiver called with null action");
                    break;
                }
                // The action is matched first by hash code and then confirmed with equals. A
                // string that fails either check reaches the unknown-action warning at the end of
                // this branch.
                int hashCode = action.hashCode();
                if (hashCode != -1928239649) {
                    if (hashCode == 1279883384) {
                        if (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                            // When the batch flag is off, the broadcast is dropped without any log
                            // line.
                            if (!service.config.isEnabled(null, MeasurementFlags.BATCH_NOTIFICATIONS)) {
                                break;
                            }

                            logger = service.logger;
                            MeasurementService.checkInitialized(logger);
                            logger.verbose.log("[sgtm] App Receiver notified batches are available");

                            MeasurementScheduler scheduler = service.scheduler;
                            MeasurementService.checkInitialized(scheduler);
                            scheduler.schedule(new SuccessRunnable(26, this));
                            break;
                        }
                    }
                } else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    // The trigger flags are loaded before the flag is checked, so loading happens
                    // even when the notification is then ignored.
                    TriggerFlagLoader.load();
                    if (!service.config.isEnabled(null, MeasurementFlags.TRIGGER_NOTIFICATIONS)) {
                        break;
                    }

                    logger = service.logger;
                    MeasurementService.checkInitialized(logger);
                    logger.verbose.log("App receiver notified triggers are available");

                    MeasurementScheduler scheduler = service.scheduler;
                    MeasurementService.checkInitialized(scheduler);
                    // Unlike the batch branch, which passes this receiver, this runnable is given
                    // the service itself.
                    scheduler.schedule(new SuccessRunnable(25, service));
                    break;
                }

                logger = service.logger;
                MeasurementService.checkInitialized(logger);
                logger.warn.log("App receiver called with unknown action");
                break;
        }
    }
}
