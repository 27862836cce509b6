/*
 * Analytics message that Gson serializes under the names given in SerializedName. The constructor
 * fills in a random UUID message id, a "mobile" channel, originalTimestamp, an empty integrations
 * map and a context. It then takes the anonymous id, plus the user id when the context traits hold
 * "id". Event, type, user id and properties are set later, and resetContext picks the context
 * again.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class RudderMessage {
    @SerializedName("anonymousId")
    private String anonymousId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("event")
    private String event;
    @SerializedName("context")
    private UserContext context;
    @SerializedName("channel")
    private String channel;
    @SerializedName("properties")
    private Map<String, Object> properties;

    @SerializedName("userProperties")
    private Map<String, Object> userProperties;

    @SerializedName("type")
    private String type;

    @SerializedName("previousId")
    private String previousId;

    @SerializedName("integrations")
    private Map<String, Object> integrations;

    @SerializedName("messageId")
    private String messageId;

    @SerializedName("originalTimestamp")
    private String originalTimestamp;

    @SerializedName("traits")
    private Traits traits;

    @SerializedName("groupId")
    private String groupId;

    @SerializedName("action")
    private String action;

    @SerializedName("destinationProps")
    private Map<String, Map> destinationProps;

    public RudderMessage() {
        this.messageId = UUID.randomUUID().toString();
        this.channel = "mobile";
        this.originalTimestamp = com.rudderstack.android.sdk.core.util.a.e();
        this.integrations = new HashMap();
        // destinationProps is left null, which Gson omits under its default settings.
        this.destinationProps = null;
        UserContext shared = ContextHolder.sharedContext;
        // A copy of the shared context is used when one exists; otherwise a new UserContext is
        // created.
        this.context = shared != null ? shared.copy() : new UserContext();
        // The anonymous id is read from a static field on UserContext, not from the context just
        // chosen.
        this.anonymousId = UserContext.anonymousId;
        Map traits = this.context.getTraits();
        if (traits != null && traits.containsKey("id")) {
            // The trait goes through String.valueOf, so a numeric id such as 42 becomes "42".
            this.userId = String.valueOf(traits.get("id"));
        }

    }
    public final String getEvent() {
        return this.event;
    }

    public final Map getIntegrations() {
        return this.integrations;
    }

    public final UserContext getContext() {
        return this.context;
    }

    public final String getType() {
        return this.type;
    }

    public final void setEvent(String eventName) {
        this.event = eventName;
    }

    public final void putAllIntegrations(HashMap hashMap) {
        // Entries are copied key by key and overwrite integrations of the same name; each key is
        // cast to String, so a non-String key throws ClassCastException.
        Iterator keys = hashMap.keySet().iterator();

        while(keys.hasNext()) {
            String key = (String)keys.next();
            this.integrations.put(key, hashMap.get(key));
        }

    }

    public final void setProperties(EventParams eventProperty) {
        // The map is stored by reference, so later changes to it also show in this message.
        this.properties = eventProperty.map;
    }

    public final void applyContext(ContextSource contextSource) {
        // Session data is applied to this message's own context object.
        this.context.applySessionInfo(contextSource);
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void resetContext() {
        UserContext shared = ContextHolder.sharedContext;
        // Same rule as the constructor: a copy of the shared context, or a new one when none is
        // shared.
        this.context = shared != null ? shared.copy() : new UserContext();
    }
}
