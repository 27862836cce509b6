/*
 * Keeps DrawableTarget observers in a set backed by a WeakHashMap, so a target held nowhere else
 * can be dropped by the garbage collector without an explicit removal. Each of f, h and m calls
 * the method of the same name on every target in the list h46.t returns for the set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements g83 {
   public final java.util.Set observers;

   public LifecycleObserverSet() {
      // The set has no synchronization, so adding and dispatching must happen on one thread or be
      // guarded by the caller.
      Set<DrawableTarget> weakSet = Collections.newSetFromMap(new WeakHashMap());
      this.observers = weakSet;
   }

   @Override
   public final void f() {
         for (DrawableTarget target : (ArrayList<DrawableTarget>) h46.t(observers)) {
             target.f();
         }
   }

   @Override
   public final void h() {
   	for (DrawableTarget target : (ArrayList<DrawableTarget>) h46.t(observers)) {
          target.h();
      }
   }

   @Override
   public final void m() {
   	for (DrawableTarget target : (ArrayList<DrawableTarget>) h46.t(observers)) {
          target.m();
      }
   }
}
