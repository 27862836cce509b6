/*
 * Holds a target client, a tag and an ordered list of key/handler entries that register appends
 * to; the server argument is only null-checked and is not stored.
 */
package unnamed;

import java.util.ArrayList;

public final class HandlerRegistry {
   public final ApiClient target;
   public final Object tag;
   public final ArrayList entries;
   public final ServiceLocator pool;

   public HandlerRegistry(MediaRegistry server, ApiClient target, Object tag) {
      // getClass fails fast with a NullPointerException when server or tag is null.
      server.getClass();
      tag.getClass();
      this.target = target;
      this.tag = tag;
      this.entries = new ArrayList();
      this.pool = new ServiceLocator(3);
   }

   /**
    * Duplicate keys are not detected; each call appends a new entry in call order.
    */
   public final void register(HandlerKey key, SuspendLambdaBase handler) {
      key.getClass();
      RegistryItem item = new RegistryItem(key, handler);
      this.entries.add(item);
   }
}
