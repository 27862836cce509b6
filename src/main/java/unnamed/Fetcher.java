/*
 * Contract for fetching a result from an input and map, plus reset.
 */
package unnamed;

import java.util.Map;

public interface Fetcher {
    uu4 fetch(ee input, Map map) throws di0, rt1, yx3;

    void reset();
}
