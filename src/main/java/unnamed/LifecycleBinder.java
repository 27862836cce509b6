/*
 * Reacts to lifecycle events in one of two roles chosen by type. With type 0 the lifecyclable is a
 * back-event dispatcher: on ON_CREATE it gets the activity's invoked dispatcher and refreshes the
 * callback state. Any other type treats it as a menu registry and removes the menu provider on
 * ON_DESTROY. Every other event is ignored.
 */
package unnamed;

public final class LifecycleBinder implements LifecycleObserver {
   public final int type;
   public final Object data;
   public final Object lifecyclable;

   public LifecycleBinder(int type, Object lifecyclable, Object data) {
      super();
      this.type = type;
      this.lifecyclable = lifecyclable;
      this.data = data;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, LifecycleEvent lifecycleEvent) {
      switch (type) {
         case 0:
            BackEventDispatcher dispatcher = (BackEventDispatcher) lifecyclable;
            HostActivity activity = (HostActivity) data;
            if (lifecycleEvent == LifecycleEvent.ON_CREATE) {
               dispatcher.invokedDispatcher = DispatcherCompat.getInvokedDispatcher(activity);
               // Comes after the assignment so the state update works with the newly fetched
               // dispatcher.
               dispatcher.updateCallbackState(dispatcher.hasEnabledCallbacks);
               return;
            }

            return;
         default:
            MenuRegistry registry = (MenuRegistry) lifecyclable;
            MenuProviderCallback menuProvider = (MenuProviderCallback) data;
            if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
               registry.removeMenuProvider(menuProvider);
               return;
            }

            return;
      }
   }
}
