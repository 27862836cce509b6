/*
 * Holds two HTTP hop-by-hop header names in a fixed-size list built with Arrays.asList.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class HopByHopHeaders {
    public static final List<String> HOP_BY_HOP_HEADERS = Arrays.asList("Transfer-Encoding", "Upgrade");
}
