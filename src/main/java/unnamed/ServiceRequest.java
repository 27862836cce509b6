/*
 * Immutable pairing of a load key with its fetcher, plus an extras list that is always the empty
 * list. Each value passes through Checks.checkNotNull before it is stored.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ServiceRequest {
    public final Fetcher options;
    public final LoadKey request;
    public final List extras;

    public ServiceRequest(LoadKey request, Fetcher options) {
        List localList = Collections.EMPTY_LIST;
        Checks.checkNotNull(request, "Argument must not be null");
        this.request = request;
        Checks.checkNotNull(localList, "Argument must not be null");
        this.extras = localList;
        Checks.checkNotNull(options, "Argument must not be null");
        this.options = options;
    }
}
