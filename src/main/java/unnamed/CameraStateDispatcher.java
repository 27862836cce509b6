/*
 * Routes camera device state events in one of two ways, chosen by the constructor. In mode 0 it
 * sends each event, in list order, to a copy of the given callbacks with any CallbackMarker
 * entries left out. In mode 1 it works on a shared TaskStore. Close, disconnect and error events
 * first queue a CollectionTask over the creating and open sessions on the store's executor. They
 * then empty all three session sets under the store lock and finish and notify each removed
 * session on the calling thread. onOpened does nothing in mode 1.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class CameraStateDispatcher extends CameraDevice.StateCallback {

    /**
     * Holds an ArrayList of callbacks in mode 0 and a TaskStore in mode 1; every method casts it
     * according to mode, so the two must stay paired.
     */
    public final Object target;
    public final int mode;

    /**
     * Builds a filtered copy, so later changes to callbackRef are not seen here; each element must
     * be a StateCallback or the cast throws ClassCastException.
     */
    public CameraStateDispatcher(ArrayList callbackRef) {
        this.mode = 0;
        ArrayList instance;
        instance = new ArrayList();
        this.target = instance;
        Iterator iterator = callbackRef.iterator();

        while(iterator.hasNext()) {
            CameraDevice.StateCallback value;
            value = (CameraDevice.StateCallback)iterator.next();
            // CallbackMarker entries are dropped so this dispatcher never forwards events to them.
            if (!(value instanceof CallbackMarker)) {
                instance.add(value);
            }
        }

    }



    public CameraStateDispatcher(TaskStore store) {
        this.mode = 1;
        this.target = store;
    }

    private final void onDeviceEvent(CameraDevice device) {
    }

    public void closeAllSessions() {
        ArrayList sessions = null;
        // The snapshot and the clearing of all three sets happen under one lock, so they stay
        // consistent with each other; the closes themselves run after the lock is released.
        synchronized (((TaskStore)this.target).lock) {
            ArrayList oldCaptures;
            oldCaptures = ((TaskStore)this.target).getSessionsInOrder();
            ((LinkedHashSet)((TaskStore)this.target).creatingSessions).clear();
            ((LinkedHashSet)((TaskStore)this.target).sessions).clear();
            ((LinkedHashSet)((TaskStore)this.target).closingSessions).clear();
            sessions = oldCaptures;
        }

        Iterator iterator;
        iterator = sessions.iterator();

        // Each session is finished before its state callback hears that it closed.
        while(iterator.hasNext()) {
            CaptureSession captureVar;
            captureVar = (CaptureSession)iterator.next();
            captureVar.finishClose();
            captureVar.stateCallback.notifyClosed();
        }

    }

    /**
     * Copies creating and open sessions, but not closing ones, under the lock; being a set, the
     * copy holds a session only once even if it sits in both sets, and the executor task works on
     * the copy rather than the live sets.
     */
    public void finishPending() {
        LinkedHashSet pending;
        pending = new LinkedHashSet();
        synchronized (((TaskStore)this.target).lock) {
            pending.addAll((LinkedHashSet)((TaskStore)this.target).creatingSessions);
            pending.addAll((LinkedHashSet)((TaskStore)this.target).sessions);
        }

        ((SessionExecutor)((TaskStore)this.target).executor).execute(new CollectionTask(18, pending));
    }

    @Override
    public final void onClosed(CameraDevice device) {
        Iterator iterator;
        switch (this.mode) {

            case 0: {
                iterator = ((ArrayList)this.target).iterator();

                while (iterator.hasNext()) {
                    CameraDevice.StateCallback cb;
                    cb = (CameraDevice.StateCallback)iterator.next();
                    cb.onClosed(device);
                }

                return;
            }
            default: {
                this.finishPending();
                this.closeAllSessions();
            }
        }
    }

    @Override
    public final void onDisconnected(CameraDevice device) {
        Iterator iterator;
        switch (this.mode) {

            case 0: {
                iterator = ((ArrayList)this.target).iterator();

                while (iterator.hasNext()) {
                    CameraDevice.StateCallback cb;
                    cb = (CameraDevice.StateCallback)iterator.next();
                    cb.onDisconnected(device);
                }

                return;
            }
            default: {
                this.finishPending();
                this.closeAllSessions();
            }
        }
    }

    @Override
    public final void onError(CameraDevice device, int errored) {
        Iterator iterator;
        switch (this.mode) {
            case 0: {
                iterator = ((ArrayList)this.target).iterator();

                while (iterator.hasNext()) {
                    CameraDevice.StateCallback cb = (CameraDevice.StateCallback)iterator.next();
                    cb.onError(device, errored);
                }

                return;
            }
            default: {
                this.finishPending();
                // Takes a fresh snapshot after finishPending queued its task, so the ErrorTask
                // carrying the error code covers the creating and open sessions as they are at
                // this point.
                LinkedHashSet pending = new LinkedHashSet();
                synchronized (((TaskStore)this.target).lock) {
                    pending.addAll((LinkedHashSet)((TaskStore)this.target).creatingSessions);
                    pending.addAll((LinkedHashSet)((TaskStore)this.target).sessions);
                }

                ((SessionExecutor)((TaskStore)this.target).executor).execute(new ErrorTask(errored, 1, pending));
                // Sessions are cleared only after both tasks are queued, so both snapshots still
                // contain them.
                this.closeAllSessions();
            }
        }
    }

    @Override
    public final void onOpened(CameraDevice device) {
        switch (this.mode){
            case 0:
                Iterator iterator;
                iterator = ((ArrayList)this.target).iterator();

                while(iterator.hasNext()) {
                    CameraDevice.StateCallback cb;
                    cb = (CameraDevice.StateCallback)iterator.next();
                    cb.onOpened(device);
                }

        }
    }
}
