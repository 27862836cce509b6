/*
 * Caches each class reference's Java class name in a shared concurrent map, resolving it through
 * ClassMappings only on a miss.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassNameCache {
   public static final ConcurrentHashMap classNameMap = new ConcurrentHashMap();

   public static final String getCachedClassName(KClassRef kClass) {
      // Fails fast with NullPointerException on a null reference.
      kClass.getClass();
        String className = (String)classNameMap.get(kClass);
        // Concurrent misses may each resolve and put; the later put replaces the earlier.
        if (className == null) {
            className = ClassMappings.javaClassOf(kClass).getName();
            classNameMap.put(kClass, className);
        }

      return className;
   }
}
