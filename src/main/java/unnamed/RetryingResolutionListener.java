/*
 * Wraps a delegate listener for a RetryingResolver. Errors go to the delegate first, and then an
 * IndexedTask for this listener is queued on the resolver's executor. Successful results are
 * forwarded with a RetryHook added to their attributes under RETRY_KEY, and a result that already
 * carries that key is rejected through Errors.fail.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RetryingResolutionListener extends PairInputUtils {
  public final PairInputUtils delegate;
  public final RetryingResolver helper;

  public RetryingResolutionListener(RetryingResolver helper, PairInputUtils delegate) {
    this.helper = helper;
    this.delegate = delegate;
  }

  @Override
  public void handleNameResolutionError(ResolutionStatus status) {
    this.delegate.handleNameResolutionError(status);
    RetryingResolver resolver = this.helper;
    resolver.executor.execute(new IndexedTask(18, this));
  }

  @Override
  public void resolveAddresses(ResolutionOutcome result) {
    AttributeSet attributes = result.attributes;
    AttributeKey key = RetryingResolver.RETRY_KEY;
    if (attributes.data.get(key) == null) {
      List emptyAddresses = Collections.EMPTY_LIST;
      AttributeSet emptyAttributes = AttributeSet.EMPTY;
      List addresses = result.addresses;
      ServiceConfigResult config = result.config;
      RetryHook hook = new RetryHook(helper);
      // IdentityHashMap matches keys by reference, so only the same AttributeKey object counts as
      // RETRY_KEY; addresses and config pass to the new outcome unchanged.
      IdentityHashMap map = new IdentityHashMap<>(1);
      map.put(key, hook);
      // Copy the remaining attributes without replacing the retry hook
      for (Map.Entry entry : (Set<Map.Entry>) attributes.data.entrySet()) {
        if (!map.containsKey(entry.getKey())) {
          map.put(entry.getKey(), entry.getValue());
        }
      }
      delegate.resolveAddresses(new ResolutionOutcome(addresses, new AttributeSet(map), config));
      return;
    }
    Errors.fail("RetryingNameResolver can only be used once to wrap a NameResolver");
  }
}
