package com.rudderstack.android.sdk.core;

/**
 * Stand-in for RudderStack's RudderTraits (com.rudderstack.android.sdk:core, not served): the
 * traits of a user, built for RudderClient.identify, which no client receives (see RudderClient).
 */
public class RudderTraits {
    public RudderTraits put(String key, Object value) {
        return this;
    }

    public RudderTraits putId(String id) {
        return put("id", id);
    }
}
