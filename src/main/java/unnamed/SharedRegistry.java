/*
 * Holds a process-wide lock object and a shared HashMap that other code uses.
 */
package unnamed;

import java.util.HashMap;

public abstract class SharedRegistry {

  public static final Object LOCK = new Object();
  public static final HashMap CACHE = new HashMap();
}
