/*
 * Consumer whose behavior is chosen by type: forwarding an error to a work initialization handler,
 * pushing a normalized offset to every deferred work in a map, releasing a surface after a
 * capture, or completing a capture completer with the result. The target must match the type,
 * because accept casts it accordingly.
 */
package unnamed;

import androidx.work.InitializationExceptionHandler;

import java.util.Map;
import java.util.Set;

public final class SwitchConsumer implements Consumer {
    public final int type;
    public final Object target;

    public SwitchConsumer(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Called when a new value is dispatched to the Consumer.
     *
     * @param obj the value
     */
    @Override
    public final void accept(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((InitializationExceptionHandler) obj2).handleException((Throwable) obj);
                return;
            case 1:
                Map map = (Map) obj2;
                RangeData rangeData = (RangeData) obj;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Each entry gets the value minus its offset, negated when the key is
                    // reversed, before normalizing; for example, value 90 and offset 30 give 60,
                    // or -60 if reversed.
                    int i2 = rangeData.value - ((RangeKey) entry.getKey()).offset;
                    if (((RangeKey) entry.getKey()).reversed) {
                        i2 = -i2;
                    }
                    int normalized = OrderUtils.normalize(i2);
                    DeferredWork deferredWork = (DeferredWork) entry.getValue();
                    deferredWork.getClass();
                    TaskUtils.runTask(new DeferredUpdate(deferredWork, normalized, -1));
                }
                return;
            case 2:
                SurfaceResource surfaceResource = (SurfaceResource) obj2;
                CaptureResult captureResult = (CaptureResult) obj;
                TaskUtils.log("SurfaceViewImpl");
                // A null surface resource is skipped.
                if (surfaceResource != null) {
                    surfaceResource.release();
                    return;
                }
                return;
            default:
                ((CaptureCompleter) obj2).set((CaptureResult) obj);
                return;
        }
    }
}
