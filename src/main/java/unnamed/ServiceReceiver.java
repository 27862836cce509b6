/*
 * Broadcast receiver with two modes fixed by its constructor. In mode 0 the receiver is registered
 * for connectivity changes; once the owning TokenSyncTask reports connectivity, it passes that
 * task and 0L to FirebaseMessaging.b, unregisters itself and drops the owner. In mode 1 it reacts
 * only when the broadcast's data names the com.google.android.gms package: it clears the tracker's
 * pending result, posts message 3, dismisses the dialog and unregisters. Both modes unregister
 * through the saved context field, and skip that step when the field is null.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessaging;

public final class ServiceReceiver extends BroadcastReceiver {
    public final int mode;
    public Object owner;
    public Context context;

    /**
     * With owner null nothing is registered and context stays unset. Saving the context here is
     * what lets onReceive unregister later.
     */
    public void register() {
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        TokenSyncTask holder = (TokenSyncTask) owner;
        if (holder != null) {
            context = ((FirebaseMessaging) holder.messaging).b;
            context.registerReceiver(this, filter);
        }
    }

    public void onReceive(Context receivedContext, Intent intent) {
        switch (this.mode) {
            case 0: {
                TokenSyncTask holder = (TokenSyncTask) owner;
                // Broadcasts that arrive while the task reports no connectivity are ignored, and
                // the receiver stays registered for the next change.
                if (holder != null && holder.hasConnectivity()) {
                    holder = (TokenSyncTask) owner;
                    Object messaging = holder.messaging;
                    FirebaseMessaging.b(holder, 0L);
                    Context ctx = this.context;
                    if (ctx != null) {
                        ctx.unregisterReceiver(this);
                    }

                    // Clearing owner makes any broadcast already queued fail the null check above
                    // and do nothing.
                    this.owner = null;
                }
                return;
            }
            default: {
                Uri data = intent.getData();
                // A package broadcast carries the package name as the URI's scheme-specific part,
                // so package:com.google.android.gms yields com.google.android.gms. A missing URI
                // yields null, which never matches.
                String packageName = data != null ? data.getSchemeSpecificPart() : null;
                boolean gms = "com.google.android.gms".equals(packageName);
                if (gms) {
                    ServiceDialogState holder = (ServiceDialogState) owner;
                    ServiceAvailabilityTracker tracker = (ServiceAvailabilityTracker) ((CallbackHolder) holder.callbackHolder).target;
                    tracker.pendingResult.set(null);
                    Handler handler = tracker.manager.handler;
                    handler.sendMessage(handler.obtainMessage(3));
                    Dialog dialog = (AlertDialog) holder.dialog;
                    // The dialog is dismissed only if it is still on screen.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // Nulling context under the receiver's lock makes a second matching broadcast
                    // skip unregistering. Unregistering twice would otherwise throw
                    // IllegalArgumentException.
                    synchronized (this) {
                        Context ctx = this.context;
                        if (ctx != null) {
                            ctx.unregisterReceiver(this);
                        }

                        this.context = null;
                    }

                }

                return;
            }
        }
    }

    /**
     * Mode 0 starts with owner null, so register and onReceive do nothing until owner is assigned.
     */
    public ServiceReceiver() {
        mode = 0;
    }
    /**
     * Mode 1 gets its owner here, but context is never set in this class, so a caller must assign
     * it for unregistering to happen.
     */
    public ServiceReceiver(ServiceDialogState object) {
        this.mode = 1;
        this.owner = object;
    }
}
