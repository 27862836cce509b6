/*
 * Single-method source that returns an AsyncRequestSource from each get call.
 */
package unnamed;

public interface ValueProvider {
    AsyncRequestSource get();
}
