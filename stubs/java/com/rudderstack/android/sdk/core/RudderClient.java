package com.rudderstack.android.sdk.core;

/**
 * Stand-in for RudderStack's RudderClient (com.rudderstack.android.sdk:core, not served). The app
 * never sets a client up, so getInstance() answers null, as the real one does before its setup.
 */
public class RudderClient {
    public static RudderClient getInstance() {
        return null;
    }

    /** Identifies the user by the traits; no client exists to be called. */
    public void identify(RudderTraits traits) {
    }

    /** A "track" event with its properties; no client exists to be called. */
    public void track(String event, java.util.Map<String, Object> properties) {
    }
}
