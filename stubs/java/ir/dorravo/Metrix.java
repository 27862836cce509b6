package ir.dorravo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the attribution SDK's core (ir.dorravo, not served). There is no attribution server
 * here: every event and user detail the app hands the SDK is recorded in order in {@link #recorded}
 * as its name followed by its values.
 */
public final class Metrix {
    public static final List<List<Object>> recorded = new ArrayList<>();

    public static synchronized void record(String name, Object... values) {
        List<Object> entry = new ArrayList<>();
        entry.add(name);
        entry.addAll(Arrays.asList(values));
        recorded.add(entry);
    }

    /** No user id is ever assigned without the server, so the listener is never called. */
    public static void setUserIdListener(UserIdListener listener) {
        record("userIdListener", listener);
    }

    public static void setUserCustomId(String id) {
        record("setUserCustomId", id);
    }

    public static void deleteUserCustomId() {
        record("deleteUserCustomId");
    }
}
