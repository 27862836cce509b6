package com.rudderstack.android.sdk.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RudderStack's RudderClient (com.rudderstack.android.sdk:core, not served). The app
 * never sets a client up, so getInstance() answers null, as the real one does before its setup.
 */
public class RudderClient {
    private static RudderClient instance;

    public final List<RudderTraits> identified = new ArrayList<>();

    public static RudderClient getInstance() {
        return instance;
    }

    public void identify(RudderTraits traits) {
        identified.add(traits);
    }

    public final List<String> tracked = new ArrayList<>();

    /** A "track" event with its properties; the stand-in keeps the event names. */
    public void track(String event, java.util.Map<String, Object> properties) {
        tracked.add(event);
    }
}
