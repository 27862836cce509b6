/*
 * Ties a back callback to a lifecycle. Each start adds the callback to the dispatcher, each stop
 * cancels that registration, and destroy detaches from the lifecycle altogether. The constructor
 * subscribes itself, so events start arriving right after construction. cancel can also be called
 * directly, with the same effect as destroy.
 */
package unnamed;

public final class LifecycleCancellable implements LifecycleObserver, Cancellable {

   public final LifecycleOwnerProvider lifecycle;
   public final BackCallback onBackPressedCallback;
   public CallbackCancellable currentCancellable;
   public final BackDispatcher dispatcher;

   public LifecycleCancellable(BackDispatcher dispatcher, LifecycleOwnerProvider lifecycle, BackCallback onBackPressedCallback) {
      // Null-checks the callback before anything is stored or subscribed.
      onBackPressedCallback.getClass();
      this.dispatcher = dispatcher;
      this.lifecycle = lifecycle;
      this.onBackPressedCallback = onBackPressedCallback;
      lifecycle.addObserver(this);
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
      if (event == LifecycleEvent.ON_START) {
         BackDispatcher dispatcher = this.dispatcher;
         dispatcher.getClass();
         BackCallback onBackPressedCallback = this.onBackPressedCallback;
         onBackPressedCallback.getClass();
         // The callback goes to the end of the dispatcher's list, after any callbacks that are
         // already registered.
         dispatcher.callbacks.addLast(onBackPressedCallback);
         CallbackCancellable cancellable = new CallbackCancellable(dispatcher, onBackPressedCallback);
         onBackPressedCallback.cancellables.add(cancellable);
         // Runs after the add, so the dispatcher's enabled state takes the new callback into
         // account.
         dispatcher.updateEnabledCallbacks();
         // From now on, when the callback's enabled flag changes, the dispatcher's
         // updateEnabledCallbacks runs again.
         onBackPressedCallback.enabledChangedCallback = new CallbackReference(0, dispatcher, BackDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 1);
         this.currentCancellable = cancellable;
      } else if (event == LifecycleEvent.ON_STOP) {
         CallbackCancellable current = this.currentCancellable;
         if (current != null) {
            // The reference is kept rather than cleared. The next start replaces it, and cancel
            // cancels it once more.
            current.cancel();
         }
      } else if (event == LifecycleEvent.ON_DESTROY) {
         this.cancel();
      }
   }

   @Override
   public final void cancel() {
      this.lifecycle.removeObserver(this);
      BackCallback callback = this.onBackPressedCallback;
      callback.getClass();
      callback.cancellables.remove(this);
      CallbackCancellable current = this.currentCancellable;
      if (current != null) {
         current.cancel();
      }

      // Cleared so that a repeated cancel skips the cancellable.
      this.currentCancellable = null;
   }
}
