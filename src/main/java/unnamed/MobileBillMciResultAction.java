/*
 * Adapts four static handlers of MobileBillMCIResultFragment to one single-argument function. Type
 * 0 sends a CallbackScope to handleCallbacks, 1 a RequestScope to prepareRequest, 2 a ResultScope
 * to handleResult, and any other value a RequestScope to prepareFollowUpRequest. Each call passes
 * the stored value and fragment along with the argument and returns the handler's result
 * unchanged.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.result.MobileBillMCIResultFragment;

public final class MobileBillMciResultAction implements OneArgFunction {
    public final int type;
    /**
     * Given as the first argument to whichever handler type selects.
     */
    public final String value;
    public final MobileBillMCIResultFragment fragment;

    public MobileBillMciResultAction(String value, MobileBillMCIResultFragment fragment, int type) {
        this.type = type;
        this.value = value;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0: {
                MobileBillMCIResultFragment fragment = this.fragment;
                CallbackScope callbackScope = (CallbackScope) obj;
                return MobileBillMCIResultFragment.handleCallbacks(value, fragment, callbackScope);
            }
            case 1: {
                MobileBillMCIResultFragment fragment = this.fragment;
                RequestScope requestScope = (RequestScope) obj;
                return MobileBillMCIResultFragment.prepareRequest(value, fragment, requestScope);
            }
            case 2: {
                MobileBillMCIResultFragment fragment = this.fragment;
                ResultScope resultScope = (ResultScope) obj;
                return MobileBillMCIResultFragment.handleResult(value, fragment, resultScope);
            }
            default: {
                MobileBillMCIResultFragment fragment = this.fragment;
                RequestScope requestScope = (RequestScope) obj;
                return MobileBillMCIResultFragment.prepareFollowUpRequest(value, fragment, requestScope);
            }
        }
    }
}
