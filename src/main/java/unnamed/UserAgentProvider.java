/*
 * Builds a user-agent string from a fixed set of library versions, formatted once at construction.
 * On each request it appends any versions registered in the registry since then.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider {
    public final String baseUserAgent;
    public final LibraryVersionRegistry registry;

    public UserAgentProvider(Set set, LibraryVersionRegistry registry) {
        this.baseUserAgent = formatUserAgentSet(set);
        this.registry = registry;
    }

    /**
     * Joins the entries as name/version with single spaces between them and no trailing space: {a
     * 1, b 2} gives "a/1 b/2", and an empty set gives an empty string.
     */
    public static String formatUserAgentSet(Set set) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = set.iterator();

        while(iterator.hasNext()) {
            LibraryVersion version = (LibraryVersion) iterator.next();
            StringBuilder entry = builder.append(version.libraryName).append('/').append(version.version);
            if (iterator.hasNext()) {
                entry.append(' ');
            }
        }

        return builder.toString();
    }

    public final String getUserAgent() {
        LibraryVersionRegistry registry = this.registry;
        Set registered;
        // Emptiness is checked on a view taken under the registry's lock on its version set.
        synchronized (registry.versions) {
            registered = Collections.unmodifiableSet(registry.versions);
        }
        // With nothing registered, the base string is returned as it was built.
        if (registered.isEmpty()) {
            return this.baseUserAgent;
        }

        String extra = formatUserAgentSet(registry.getVersions());
        // Joined with one space: a base of "a/1" and extra "b/2" give "a/1 b/2".
        StringBuilder stringBuilder = (new StringBuilder(this.baseUserAgent)).append(' ');
        stringBuilder.append(extra);
        return stringBuilder.toString();
    }
}
