/*
 * Keeps one mutable hash set in a static field that the whole process shares.
 */
package unnamed;

import java.util.HashSet;

public final class ActiveTokenRegistry {
    public static final HashSet entries = new HashSet<>();
}
