/*
 * Produces a Bundle snapshot for a target, with the way it is built picked by kind at
 * construction. Kinds 0 and 1 hand the work to code on the target. Every other kind treats the
 * target as a StateHandle and flattens it into one Bundle. Flows and nested providers are written
 * into the handle first, so the final bundle is built from the handle's regular map after it holds
 * their latest values.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BundleProvider implements BundleSaver {
    public final int kind;
    public final Object target;

    public BundleProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle save() {
        switch (this.kind) {
            case 0:
                return StateBundles.forHost((androidx.fragment.app.s) this.target);
            case 1:
                return ((androidx.fragment.app.y) this.target).Y();
            default:
                {
                    StateHandle handle = (StateHandle) this.target;
                    // Each flow's current value is stored under the flow's own key, so the regular
                    // map reflects it when it is read below.
                    for (Map.Entry entry : (Set<Map.Entry>) MapHelpers.copy((LinkedHashMap) handle.flows).entrySet()) {
                        String key = (String) entry.getKey();
                        handle.set(((ValueFlow) entry.getValue()).currentValue(), key);
                    }

                    // Each nested saver produces its own Bundle, stored under its key, so a
                    // provider adds one nested bundle rather than its separate entries.
                    for (Map.Entry entry : (Set<Map.Entry>) MapHelpers.copy((LinkedHashMap) handle.providers).entrySet()) {
                        String key = (String) entry.getKey();
                        handle.set(((BundleSaver) entry.getValue()).save(), key);
                    }

                    LinkedHashMap regular = (LinkedHashMap) handle.regular;
                    KeyValuePair[] pairs;
                    // An empty regular map gives a zero-length array and therefore a bundle with
                    // no entries.
                    if (regular.isEmpty()) {
                        pairs = new KeyValuePair[0];
                    } else {
                        ArrayList list = new ArrayList(regular.size());
                        for (Map.Entry entry : (Set<Map.Entry>) regular.entrySet()) {
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();
                            list.add(new KeyValuePair(key, value));
                        }

                        // Passing a zero-length array lets toArray allocate a KeyValuePair array
                        // of the list's exact size.
                        pairs = (KeyValuePair[]) list.toArray(new KeyValuePair[0]);
                    }

                    return Bundles.of(Arrays.copyOf(pairs, pairs.length));
                }
        }
    }
}
