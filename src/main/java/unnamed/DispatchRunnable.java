/*
 * Runnable that carries one of three jobs, picked by kind: re-arming a focus metering callback on
 * a camera session, forwarding a work id and flag to a Processor, or switching the app's
 * notification delegate. The four-argument constructor lets callers choose the kind, while the
 * Processor constructor always sets kind 1. Target and callback are untyped and are cast in run
 * according to kind, so the objects passed in must match the kind or run throws
 * ClassCastException.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.HashSet;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object callback;

    public DispatchRunnable(Processor processor, WorkGenerationalId workGenerationalId, boolean z) {
        this.kind = 1;
        this.target = processor;
        this.callback = workGenerationalId;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FocusControl focusControl = (FocusControl) this.target;
                boolean z = this.flag;
                CaptureCompleter captureCompleter = (CaptureCompleter) this.callback;
                CameraSession cameraSession = focusControl.cameraSession;
                FocusMeteringCallback focusMeteringCallback = focusControl.meteringCallback;
                HashSet hashSet = (HashSet) cameraSession.callbacks.listeners;
                // The old metering callback is detached first, so an inactive camera is left with
                // no listener from this control.
                hashSet.remove(focusMeteringCallback);
                focusControl.enabled = z;
                // When the control is inactive, the completer fails with a RequestError and no new
                // listener is registered.
                if (!focusControl.active) {
                    captureCompleter.setException(new RequestError("Camera is not active.", 0));
                    return;
                }
                // The token returned by updateSession is stored in the new callback along with the
                // completer.
                long token = focusControl.cameraSession.updateSession();
                focusControl.meteringCallback = new FocusMeteringCallback(focusControl, token, captureCompleter);
                focusControl.cameraSession.addListener(focusControl.meteringCallback);
                return;
            case 1:
                Processor.a((Processor) this.target, (WorkGenerationalId) this.callback, this.flag);
                return;
            default:
                Context context = (Context) this.target;
                boolean z2 = this.flag;
                TaskCompleter taskCompleter = (TaskCompleter) this.callback;
                try {
                    // The work runs only when the binder caller has this app's uid; otherwise it
                    // returns early, but the finally block still completes the completer.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        context.getPackageName();
                        return;
                    }
                    // Records in preferences that the proxy notification setup has run; apply
                    // writes it asynchronously.
                    SharedPreferences.Editor edit = PinInputUtils.getPreferences(context).edit();
                    edit.putBoolean("proxy_notification_initialized", true);
                    edit.apply();
                    NotificationManager manager = (NotificationManager) SystemServices.getNotificationManager(context);
                    // With the flag set, the delegate is installed; otherwise it is reset only
                    // when the current delegate is the Play services package, so other delegates
                    // are left alone.
                    if (z2) {
                        NotificationDelegates.setDelegate(manager);
                    } else if ((("com.google.android.gms".equals(manager.getNotificationDelegate())))) {
                        NotificationDelegates.resetDelegate(manager);
                    }
                    return;
                } finally {
                    // Completes with null on every path, including the uid mismatch and any
                    // exception thrown above.
                    taskCompleter.complete(null);
                }
        }
    }

    public DispatchRunnable(int kind, Object target, Object callback, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.callback = callback;
    }
}
