/*
 * Gathers the context sent with events and keeps user traits in step with shared preferences. The
 * Application constructor resolves an anonymous id in this order: stored key, then the anonymousId
 * inside stored traits, then a new random UUID. It writes that id back, loads or builds traits and
 * external ids, and fills in device, app and locale data. updateTraits and resetTraits merge or
 * swap the traits while synchronized on this, and copy makes a snapshot with its own traits map
 * and external id list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import android.app.Application;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Context attached to tracked events. Annotated fields are serialized under their SerializedName names.
 */
public class UserContext {

    /**
     * Static and transient, so it is shared by all instances and left out of Gson output;
     * putAnonymousId copies it into traits.
     */
    public static transient String anonymousId;

    @SerializedName("app")
    private AppInfo app;

    @SerializedName("consentManagement")
    private ConsentSettings consentManagement = null;

    @SerializedName("device")
    private DeviceInfo device;

    @SerializedName("externalId")
    private List<Map<String, Object>> externalIds = null;

    @SerializedName("library")
    private LibraryInfo library;

    @SerializedName("locale")
    private String locale;

    @SerializedName("network")
    private NetworkInfo network;

    @SerializedName("os")
    private OsInfo os;

    @SerializedName("screen")
    private ScreenInfo screen;

    @SerializedName("sessionId")
    private Long sessionId = null;

    @SerializedName("sessionStart")
    private Boolean sessionStart = null;

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("traits")
    private Map<String, Object> traits;

    @SerializedName("userAgent")
    private String userAgent;
    public Map<String, Object> customContextMap = null;

    public UserContext() {
    }

    public UserContext(Application application, boolean deviceFlag) {
        String id;
        PackageSignatureBase instance = PackageSignatureBase.getInstance(application);
        // TextUtils.isEmpty(null) is true, so this branch is the one that runs.
        if (TextUtils.isEmpty(null)) {
            instance.getClass();
            id = PackageSignatureBase.prefs.getString("rl_anonymous_id_key", null);
            String storedTraits = PackageSignatureBase.prefs.getString("rl_traits", null);
            // No stored id but stored traits: the id is taken from the anonymousId entry in those
            // traits.
            if (id == null && storedTraits != null) {
                id = (String) com.rudderstack.android.sdk.core.util.a.b(storedTraits).get("anonymousId");
            }
            if (id == null) {
                id = UUID.randomUUID().toString();
            }
        } else {
            id = null;
        }
        instance.getClass();
        // Written back each time, so an id taken from traits or newly generated is found directly
        // under this key next time.
        PackageSignatureBase.prefs.edit().putString("rl_anonymous_id_key", id).apply();
        anonymousId = id;
        this.app = new AppInfo(application);
        String traitsJson = PackageSignatureBase.prefs.getString("rl_traits", null);
        Locale locale = Locale.US;
        if (traitsJson == null) {
            // No saved traits: they are built from a TraitsBuilder seeded with the id and saved at
            // once.
            this.traits = com.rudderstack.android.sdk.core.util.a.b(new TraitsBuilder(id));
            persistTraits();
        } else {
            Map map = com.rudderstack.android.sdk.core.util.a.b(traitsJson);
            this.traits = map;
            // Saved traits get anonymousId overwritten with the resolved id, then are saved again.
            map.put("anonymousId", id);
            persistTraits();
        }
        String externalIdJson = PackageSignatureBase.prefs.getString("rl_external_id", null);
        if (externalIdJson != null) {
            this.externalIds = com.rudderstack.android.sdk.core.util.a.a(externalIdJson);
        }
        this.screen = new ScreenInfo(application);
        this.userAgent = System.getProperty("http.agent");
        this.device = new DeviceInfo(deviceFlag, instance);
        this.network = new NetworkInfo(application);
        this.os = new OsInfo();
        this.library = new LibraryInfo();
        // Example: language en and country US give en-US; an empty country gives en- with a
        // trailing hyphen.
        this.locale = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        this.timezone = TimeZone.getDefault().getID();
    }

    /**
     * consentManagement, sessionId, sessionStart and customContextMap are not copied and stay null
     * in the result.
     */
    public final UserContext copy() {
        UserContext userContext = new UserContext();
        userContext.app = this.app;
        if (this.traits != null) {
            // Copying under the lock keeps the snapshot from catching updateTraits midway through
            // putAll or a swap.
            synchronized (this) {
                userContext.traits = new HashMap(this.traits);
            }
        }
        userContext.library = this.library;
        userContext.os = this.os;
        userContext.screen = this.screen;
        userContext.userAgent = this.userAgent;
        userContext.locale = this.locale;
        userContext.device = this.device;
        userContext.network = this.network;
        userContext.timezone = this.timezone;
        if (this.externalIds != null) {
            // A new list holding the same map elements, so editing an entry map shows in both
            // objects.
            userContext.externalIds = new ArrayList(this.externalIds);
        }
        return userContext;
    }

    public final String getDeviceId() {
        DeviceInfo deviceInfo = this.device;
        if (deviceInfo == null) {
            return null;
        }
        return deviceInfo.getId();
    }

    public final Map getTraits() {
        return this.traits;
    }

    /**
     * Does nothing while TrackerRegistry.application is null. A NullPointerException inside is
     * caught and dropped, while other exceptions still propagate.
     */
    public final void persistTraits() {
        try {
            Application application = TrackerRegistry.application;
            if (application != null) {
                PackageSignatureBase instance = PackageSignatureBase.getInstance(application);
                synchronized (this) {
                    String serialize = TraitsSerializer.serialize(this.traits);
                    instance.getClass();
                    PackageSignatureBase.prefs.edit().putString("rl_traits", serialize).apply();
                }
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    public final void clearExternalIds() {
        // Cleared in memory first, so it stays null even when the stored copy cannot be removed.
        this.externalIds = null;
        try {
            Application application = TrackerRegistry.application;
            if (application != null) {
                PackageSignatureBase.getInstance(application).getClass();
                PackageSignatureBase.prefs.edit().remove("rl_external_id").apply();
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    public final void resetTraits() {
        // Only the map swap is synchronized; the new traits are not saved to preferences here.
        TraitsBuilder traits = new TraitsBuilder();
        synchronized (this) {
            this.traits = com.rudderstack.android.sdk.core.util.a.b(traits);
        }
    }

    public final void setConsentManagement(ConsentSettings consentSettings) {
        this.consentManagement = consentSettings;
    }

    public final void applySessionInfo(SessionInfo sessionInfo) {
        this.sessionId = (Long) sessionInfo.id;
        // Because the flag is cleared afterwards, only the first context this started session is
        // applied to gets sessionStart true.
        if (sessionInfo.started) {
            this.sessionStart = Boolean.TRUE;
            synchronized (sessionInfo) {
                sessionInfo.started = false;
            }
        }
    }

    public final void putAnonymousId() {
        // traits is null on objects from the no-argument constructor until set, and this call then
        // throws NullPointerException.
        this.traits.put("anonymousId", anonymousId);
    }

    public final void updateTraits(TraitsBuilder traits) {
        Map newTraits = com.rudderstack.android.sdk.core.util.a.b(traits);
        String currentId = (String) this.traits.get("id");
        String newId = (String) newTraits.get("id");
        // Both ids present and different means traits are replaced wholesale and external ids are
        // cleared. Example: current a, new b replaces; a missing or identical id merges, with new
        // values overwriting old keys.
        if (currentId != null && newId != null && !currentId.equals(newId)) {
            synchronized (this) {
                this.traits = newTraits;
            }
            clearExternalIds();
            return;
        }
        synchronized (this) {
            this.traits.putAll(newTraits);
        }
    }

    /**
     * Serialized as an object with a deniedConsentIds list; the constructor stores the given list
     * itself.
     */
    public static class ConsentSettings {
        @SerializedName("deniedConsentIds")
        private List<String> deniedConsentIds;

        public ConsentSettings(ArrayList arrayList) {
            this.deniedConsentIds = arrayList;
        }
    }
}
