/*
 * One-argument callback whose behavior depends on which constructor built it. The first
 * constructor (variant 0) watches load states and sets the host's loading flag. The second
 * (variant 1) takes navigation states, hands their parameters to the host's pending callbacks and
 * then empties that list. Both variants return UnitResult.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoadingStateListener extends AbstractLambda implements OneArgFunction {
    public final int variant;
    public final HostController host;

    public LoadingStateListener(HostController host) {
        // Declares arity 1 to the lambda base.
        super(1);
        this.variant = 0;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                LoadState loadState = (LoadState) obj;
                // Only LOADING sets the flag and other states leave it unchanged, so this listener
                // never sets it back to false.
                if (loadState == LoadState.LOADING) {
                    this.host.loading = true;
                }
                return UnitResult.INSTANCE;
            default:
                NavigationState navigationState = (NavigationState) obj;
                NavParams navParams = navigationState.params;
                // With no params, or with null parameters, no callback runs and the pending list
                // is kept for a later state.
                if (navParams != null) {
                    Object parameters = navParams.getParameters();
                    if (parameters != null) {
                        HostController host = this.host;
                        ArrayList arrayList = host.pendingCallbacks;
                        if (arrayList != null) {
                            // Hand the parameters to every waiting callback; a failing callback does not stop the rest.
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                PendingCallback pendingCallback = (PendingCallback) it.next();
                                try {
                                    pendingCallback.callback.invoke(parameters);
                                } catch (Exception unused) {
                                }
                            }
                        }
                        // The list is cleared only after every callback has run, so each pending
                        // callback gets one set of parameters and is then dropped. A null list is
                        // skipped.
                        ArrayList arrayList2 = host.pendingCallbacks;
                        if (arrayList2 != null) {
                            arrayList2.clear();
                        }
                    }
                }
                return UnitResult.INSTANCE;
        }
    }

    /**
     * Builds variant 1, which handles navigation states.
     */
    public LoadingStateListener(PendingCallback pendingCallback, NavigationTarget target, HostController host) {
        super(1);
        this.variant = 1;
        this.host = host;
    }
}
