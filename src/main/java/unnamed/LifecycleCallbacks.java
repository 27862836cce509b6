package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Listener for start, stop and destroy events, and the common status of the newer API client: a
 * call reports its failures to endCallback (through notifyStart) and its state changes to
 * startCallback (through notifyEnd).
 */
public final class LifecycleCallbacks {
    public Function1<? super ApiFailure, Unit> endCallback;
    public Function1<? super CallingState, Unit> startCallback;

    public void onDestroy() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public final void notifyStart(ApiFailure menuEvent) {
        Function1<? super ApiFailure, Unit> oneArgFunction = this.endCallback;
        if (oneArgFunction != null) {
            oneArgFunction.invoke(menuEvent);
        }
    }

    /** Handles a failure the call's own handlers leave to the common status. */
    public final void handle(ApiFailure failure) {
        notifyStart(failure);
    }

    public final void notifyEnd(CallingState menuAction) {
        Function1<? super CallingState, Unit> oneArgFunction = this.startCallback;
        if (oneArgFunction != null) {
            oneArgFunction.invoke(menuAction);
        }
    }
}
