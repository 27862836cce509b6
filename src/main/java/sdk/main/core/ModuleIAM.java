/*
 * Runs the in-app messaging module. A successful init builds a ModuleIAMFlows, registers the app's
 * listener with the ActivityTracker, loads the messages stored for the current user, starts the
 * MQTT controller and only then sets initialized. Until that flag is set, event dispatch,
 * lifecycle callbacks, updateActivity and trackEvent do nothing; afterwards they are forwarded to
 * the flows, and pause and resume also pause and resume the MQTT controller. Messages are stored
 * per user, keyed by the user id when present and the device id otherwise. New messages arrive as
 * a list or as a JSON array, after which the stored map is saved and processing is restarted.
 */
package sdk.main.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import iamtracker.ActivityTracker;
import iammodel.IamMessage;

public class ModuleIAM extends ModuleBase implements ModuleCallbacks.ActivityLifecycleHandler {

    /**
     * Set only at the end of a successful init and never cleared here. The lifecycle, dispatch and
     * tracking methods check it, so calls made earlier are dropped.
     */
    boolean initialized = false;
    /**
     * Insertion ordered, so messages keep the order in which the store returned them. The whole
     * map is replaced on each reload.
     */
    LinkedHashMap storedMessages = new LinkedHashMap();
    private final Gson gson = new Gson();
    Logger logger;
    final ModuleIAMLock lock;
    private ModuleIAMFlows flows;
    private ActivityTracker activityTracker;
    /**
     * The last non-null activity passed to pause, resume or updateActivity.
     */
    private Activity currentActivity;

    ModuleIAM(ModuleContext context, SdkConfig config) {
        super(context);
        this.logger = context.logger;
        this.lock = new ModuleIAMLock();
    }

    private void startProcessing() {
        this.flows.startProcessing();
    }

    private void processStoredMessages() {
        try {
            // With no user id set, for example before login, messages are loaded under the device
            // id instead.
            String myUid = null;
            if (this.core.getUserId() == null) {
                myUid = this.core.getDeviceId();
            } else {
                myUid = this.core.getUserId();
            }
            LinkedHashMap<String, IamMessage> loadedMessages = this.core.storage.store.loadMessages(myUid);
            // A fresh map is created before filling, so messages of a previous user do not survive
            // a reload after resetUser.
            this.storedMessages = new LinkedHashMap();
            if (loadedMessages != null) {
                this.logger.logDebug("[ModuleIAM] we have totally" + loadedMessages.size() + "messages");
                Diagnostics.log();
                for (Map.Entry<String, IamMessage> entry : loadedMessages.entrySet()) {
                    android.support.v4.media.session.b_2.a(entry.getValue());
                    this.storedMessages.put(entry.getKey(), entry.getValue());
                }
            }
            this.logger.logDebug("[ModuleIAM] we have " + this.storedMessages.size() + " stored message");
            // Processing starts even when nothing was loaded.
            startProcessing();
        } catch (Exception e) {
            this.logger.logDebug("[ModuleIAM] processStoredMessages faced with error : " + e.getMessage());
        }
    }

    @Override
    public void dispatchEvent(String eventName, Map<String, Object> dataMap, EventData eventData, EventTracker.Callback callback, boolean isViewEvent, boolean forceXProps) {
        if (this.initialized) {
            this.flows.dispatchEvent(eventName, dataMap, eventData, callback, isViewEvent, forceXProps);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (this.initialized) {
            this.flows.onActivityCreated(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.initialized) {
            this.flows.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this.initialized) {
            // A null activity skips the flows and keeps currentActivity, but the tracker and the
            // MQTT controller are still notified.
            if (activity != null) {
                this.currentActivity = activity;
                this.flows.onActivityPaused(activity);
            }
            ActivityTracker iamActivityTracker = this.activityTracker;
            if (iamActivityTracker != null) {
                iamActivityTracker.onActivityPaused(activity);
            }
            MqttController.instance.pause();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (this.initialized) {
            if (activity != null) {
                this.currentActivity = activity;
                this.flows.onActivityResumed(activity);
            }
            ActivityTracker iamActivityTracker = this.activityTracker;
            if (iamActivityTracker != null) {
                iamActivityTracker.onActivityResumed(activity);
            }
            MqttController.instance.resume();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (this.initialized) {
            this.flows.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.initialized) {
            this.flows.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (this.initialized) {
            this.flows.onActivityStopped(activity);
        }
    }

    @Override
    void stopModule() {
        // Always uses the device id, even when a user id is set, and does not check initialized.
        MqttController.instance.stop(this.core.getDeviceId());
    }

    @Override
    public void init(SdkConfig config) {
        // Initialisation runs only while the session is inactive and the config is enabled.
        // Without an application the flows are built but initialized stays false, so the module
        // ignores every later call.
        if (!this.core.session.getState().isActive() && config.enabled) {
            this.logger.logInfo("[ModuleIAM] Initialising");
            if (config.autoViewTracking) {
                this.logger.logDebug("[ModuleIAM] Enabling automatic view tracking short names");
            }
            this.flows = new ModuleIAMFlows(this);
            Application app = config.application;
            if (app != null && config.enabled) {
                this.activityTracker = ActivityTracker.getInstance(app);
                InAppMessageListener listener = config.inAppListener;
                if (listener != null) {
                    this.activityTracker.addListener(listener);
                }
                // Stored messages are loaded before the MQTT controller is initialised and
                // started.
                processStoredMessages();
                MqttController controller = MqttController.instance;
                controller.init(config.context.getApplicationContext());
                controller.start();
                // The flag is set before the start-page event, because trackEvent drops events
                // while the module is uninitialised.
                this.initialized = true;
                if (!config.screenTracking) {
                    this.logger.logDebug("[ModuleIAMFlows] screenTracking is off, so we add a starting page");
                    // With screen tracking off, this synthetic screen event gives the flows a
                    // starting page.
                    trackEvent("[INT]_START_PAGE", null);
                }
            }
        }
    }

    @Override
    void updateActivity(Activity activity) {
        if (this.initialized && activity != null) {
            this.currentActivity = activity;
        }
    }

    public void trackEvent(String eventName, Map<String, Object> modalMap) {
        if (this.initialized) {
            this.flows.navigateToCustomScreen(eventName, modalMap);
        }
    }

    protected void saveStoredMessages() {
        String myUid = null;
        if (this.core.getUserId() == null) {
            myUid = this.core.getDeviceId();
        } else {
            myUid = this.core.getUserId();
        }
        this.core.storage.store.saveMessages(this.storedMessages, myUid);
    }

    /**
     * Synchronized on the module, like updateMessages and resetUser, so these updates run one at a
     * time. The nested call to updateMessages re-enters the monitor the thread already holds.
     */
    synchronized void updateMessagesFromJson(String json) {
        if (!this.core.isInitialized()) {
            this.logger.logError("[Intrack].init must be called before updateMessages");
            return;
        }
        // A null or empty string falls through to the error log below. A parse failure is logged
        // and the method returns without changing anything.
        if (json != null) {
            if (!json.isEmpty()) {
                try {
                    // The TypeToken keeps the element type, so Gson builds IamMessage objects
                    // rather than generic maps.
                    updateMessages((ArrayList) this.gson.fromJson(json, new TypeToken<ArrayList<IamMessage>>() {
                    }.getType()));
                } catch (Exception e) {
                    this.logger.logError("[ModuleIAM] updating inApp Messages failed " + e.getMessage());
                }
                return;
            }
        }
        this.logger.logError("[ModuleIAM] Trying to update messages with empty or null value, ignoring request");
    }

    synchronized void updateMessages(List<IamMessage> messages) {
        if (!this.core.isInitialized()) {
            this.logger.logError("Intrack].init must be called before updateMessages");
            return;
        }
        // A null or empty list is logged and ignored.
        if (messages != null) {
            if (!messages.isEmpty()) {
                try {
                    if (this.logger.isLoggingEnabled()) {
                        Logger ex = this.logger;
                        ex.logDebug("[ModuleIAM] receive [" + messages.size() + "] new messages");
                    }
                    Diagnostics.log();
                    for (Object inApp : messages) {
                        android.support.v4.media.session.b_2.a(inApp);
                    }
                    Logger ex2 = this.logger;
                    ex2.logDebug("[ModuleIAM] we have totally " + this.storedMessages.size() + " message");
                    // The map is saved before processing restarts, so what is persisted matches
                    // what the flows start from.
                    saveStoredMessages();
                    startProcessing();
                } catch (Exception e) {
                    this.logger.logError("[ModuleIAM] updating inApp Messages failed " + e.getMessage());
                }
                return;
            }
        }
        this.logger.logError("[ModuleIAM] Trying to update messages with empty or null value, ignoring request");
    }

    synchronized void resetUser(String newUserId) {
        // The controller is reset first, then messages are reloaded under whatever id the core
        // reports at that moment.
        MqttController.instance.resetUser(newUserId);
        processStoredMessages();
    }

    /**
     * Has no members; one instance per module is created and held in the lock field.
     */
    public static class ModuleIAMLock {
    }
}
