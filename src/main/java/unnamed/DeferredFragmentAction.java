/*
 * Runs one deferred action on a HostActivity chosen by limit: 0 rebuilds the options menu, and any
 * other value performs the activity's back press. The FragmentActivity passed in must be a
 * HostActivity, or run throws ClassCastException.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class DeferredFragmentAction implements Runnable {
   public final int limit;
   public final FragmentActivity fragment;

   public DeferredFragmentAction(FragmentActivity fragment, int limit) {
      this.limit = limit;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      HostActivity activity = (HostActivity) this.fragment;
      switch (this.limit) {
      case 0:
         activity.invalidateMenu();
         return;
      default:
         // back presses that arrive after the state was saved or after the host is gone are ignored
         try {
            HostActivity.access$onBackPressed$s1027565324(activity);
         } catch (IllegalStateException e) {
            // Matching is by exact message text, so any other IllegalStateException or
            // NullPointerException is rethrown unchanged.
            if (!ObjectChecks.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
               throw e;
            }
         } catch (NullPointerException e) {
            if (!ObjectChecks.areEqual(e.getMessage(),
                  "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
               throw e;
            }
         }
         return;
      }
   }
}
