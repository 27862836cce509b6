/*
 * Keeps registered resolver providers in insertion order and serves lookups from a map that
 * rebuildResolverMap recomputes from them. Lookups read the last built map, so providers added
 * later are not seen until the next rebuild.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.logging.Logger;

public final class ResolverRegistry {
  public static final Logger LOGGER = Logger.getLogger(ResolverRegistry.class.getName());
  public static ResolverRegistry instance;
  public final LinkedHashSet<ResolverProvider> listeners = new LinkedHashSet<>();
  public String resolverName = "unknown";
  public ReadOnlyMap resolvers = ReadOnlyMap.EMPTY;

  public final synchronized void addResolver(ResolverProvider provider) {
    // Dereferences provider so a null one throws NullPointerException instead of entering the set.
    provider.getClass();
    this.listeners.add(provider);
  }

  public final ResolverProvider findResolver(String str) {
    if (str == null) {
      return null;
    }
    ReadOnlyMap current;
    synchronized (this) {
      current = this.resolvers;
    }
    // The map snapshot is taken under the lock, then queried outside it; the name is lowercased
    // with Locale.US before lookup.
    return (ResolverProvider) current.get(str.toLowerCase(Locale.US));
  }

  public final synchronized void rebuildResolverMap() {
    int i = Integer.MIN_VALUE;
    String resolverName = "unknown";
    HashMap<String, ResolverProvider> hashMap = new HashMap<>();
    Iterator<ResolverProvider> it = this.listeners.iterator();
    while (it.hasNext()) {
      ResolverProvider next = it.next();
      next.getClass();
      // Every provider competes for the single key dns, and the first in insertion order keeps it.
      // resolverName becomes dns once any provider exists; otherwise it stays unknown.
      if (hashMap.get("dns") == null) {
        hashMap.put("dns", next);
      }
      if (i < 5) {
        resolverName = "dns";
        i = 5;
      }
    }
    Collection entrySet = hashMap.entrySet();
    ScalingConfig builder = new ScalingConfig(AnalyticsEventReporter.isNotNull(entrySet) ? entrySet.size() : 4);
    builder.putAll(entrySet);
    this.resolvers = builder.build();
    this.resolverName = resolverName;
  }

}
