package com.rudderstack.android.sdk.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for RudderStack's RudderTraits (com.rudderstack.android.sdk:core, not served): the
 * traits of a user, kept as a map.
 */
public class RudderTraits {
    public final Map<String, Object> traits = new LinkedHashMap<>();

    public RudderTraits put(String key, Object value) {
        traits.put(key, value);
        return this;
    }

    public RudderTraits putId(String id) {
        return put("id", id);
    }
}
