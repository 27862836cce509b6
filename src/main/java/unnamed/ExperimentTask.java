/*
 * Queues one of four calls to a measurement service, chosen by kind: setting a conditional user
 * property, uploading batches, logging a data-collection error, or registering an event listener.
 * The service is read from the host only when execute runs, not when the task is built, and it is
 * checked for null at that point.
 */
package unnamed;

import android.os.Bundle;

public final class ExperimentTask extends QueuedTask {
    public final int kind;
    public final Object payload;

    public final MeasurementHost owner;
    /**
     * Fixes kind 2 for an exception payload and passes false to QueuedTask, whereas the general
     * constructor passes true.
     */
    public ExperimentTask(MeasurementHost host, Exception payload) {
        super(host, false);
        this.kind = 2;
        this.payload = payload;
        this.owner = host;
    }

    /**
     * The value v picks the action: 0, 1 or anything else, with 2 normally reached through the
     * exception constructor. The payload must match the type that case casts it to, or execute
     * throws ClassCastException.
     */
    public ExperimentTask(MeasurementHost host, Object payload, int v) {
        super(host, true);
        this.kind = v;
        this.payload = payload;
        this.owner = host;
    }

    @Override
    public void execute() {
        MeasurementService service;
        switch(this.kind) {
            case 0:
                service = owner.service;
                Checks.checkNotNull(service);
                // The timestamp field is not declared here; it comes from the superclass.
                service.setConditionalUserProperty((Bundle) payload, timestamp);
                return;
            case 1:
                service = owner.service;
                Checks.checkNotNull(service);
                service.retrieveAndUploadBatches(new UploadBatchesCallback((CancelRunnable) payload));
                return;
            case 2:
                service = owner.service;
                Checks.checkNotNull(service);
                Exception error = (Exception) payload;
                String logCode = "Error with data collection. Data lost.";
                WrappedObject arg1 = new WrappedObject(error);
                WrappedObject arg2 = new WrappedObject((Object) null);
                WrappedObject arg3 = new WrappedObject((Object) null);
                // The error is wrapped as the first of three arguments, and the other two wrap
                // null.
                service.logHealthData(5, logCode, arg1, arg2, arg3);
                return;
            // Any kind other than 0, 1 or 2, such as 3, registers the payload as a listener.
            default:
                service = owner.service;
                Checks.checkNotNull(service);
                service.registerOnMeasurementEventListener((MeasurementEventListener) payload);
                return;
        }
    }
}
