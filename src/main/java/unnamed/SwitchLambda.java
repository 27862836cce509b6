/*
 * A one-argument function whose stateId selects one of thirty branches over a shared
 * CallbackOptions. Even states 0 to 28 receive an ArgumentInfo and pass its parameters, or null
 * when it has none, to the owner's onStart function. Odd states 1 to 27, state 29 and every
 * unlisted value receive an ApiCall and install three handlers on it. Those handlers are an
 * even-state SwitchLambda as onSuccess and two EventDispatchCallback objects as onFailure and
 * onFinish. Each odd state n pairs with even state n - 1, so wiring in state 5 sends success to
 * state 4.
 */
package unnamed;

import kotlin.Unit;

public final class SwitchLambda extends AbstractFunction implements OneArgFunction {
    /**
     * Picks the branch in invoke: 0 to 28 each have their own case, and anything else, including
     * negatives, runs the default wiring branch.
     */
    public final int stateId;
    /**
     * Every handler that this instance creates receives the same owner, so all of them read
     * onStart from one CallbackOptions.
     */
    public final CallbackOptions owner;

    public SwitchLambda(CallbackOptions owner, int i) {
        super(1);
        this.stateId = i;
        this.owner = owner;
    }

    /**
     * Used by the odd branches to build the even-state success handler; the stored state and owner
     * are set exactly as in the two-argument form.
     */
    public SwitchLambda(CallbackOptions owner, ApiCall apiCall, int i) {
        super(1);
        this.stateId = i;
        this.owner = owner;
    }

    /**
     * Every branch returns Unit; whatever onStart returns is discarded.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.stateId;
        Unit unit = Unit.INSTANCE;
        CallbackOptions callbackOptions = this.owner;
        switch (i) {
            // State 0 is the success handler installed by state 1; it passes the ArgumentInfo's
            // parameters to onStart.
            case 0:
                ArgumentInfo it = (ArgumentInfo) obj;
                // getClass() acts only as a null check: a null argument throws
                // NullPointerException before onStart runs.
                it.getClass();
                OneArgFunction oneArgFunction = callbackOptions.onStart;
                NavParams navParams = it.params;
                // A null params field gives onStart a null argument rather than an exception.
                oneArgFunction.invoke(navParams != null ? navParams.getParameters() : null);
                return unit;
            // State 1 wires the ApiCall: success goes to a state-0 SwitchLambda, failure to
            // EventDispatchCallback state 0, and finish to EventDispatchCallback state 1.
            case 1:
                // Any onSuccess, onFailure or onFinish handler already set on this ApiCall is
                // overwritten.
                ApiCall $this$ApiCallHandler = (ApiCall) obj;
                $this$ApiCallHandler.getClass();
                $this$ApiCallHandler.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler, 0);
                $this$ApiCallHandler.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler, 0);
                // Finish takes the odd state itself while failure takes the even state below it;
                // swapping the two would change which EventDispatchCallback branch runs.
                $this$ApiCallHandler.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler, 1);
                return unit;
            // State 2 is the success target created by state 3 and forwards parameters to onStart
            // just as state 0 does.
            case 2:
                ArgumentInfo it2 = (ArgumentInfo) obj;
                it2.getClass();
                OneArgFunction oneArgFunction2 = callbackOptions.onStart;
                NavParams navParams2 = it2.params;
                oneArgFunction2.invoke(navParams2 != null ? navParams2.getParameters() : null);
                return unit;
            // State 3 installs handlers with states 2, 2 and 3 for success, failure and finish.
            case 3:
                ApiCall $this$ApiCallHandler2 = (ApiCall) obj;
                $this$ApiCallHandler2.getClass();
                $this$ApiCallHandler2.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler2, 2);
                $this$ApiCallHandler2.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler2, 2);
                $this$ApiCallHandler2.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler2, 3);
                return unit;
            // State 4 is the success target of state 5 and forwards the parameters to onStart.
            case 4:
                ArgumentInfo it3 = (ArgumentInfo) obj;
                it3.getClass();
                OneArgFunction oneArgFunction3 = callbackOptions.onStart;
                NavParams navParams3 = it3.params;
                oneArgFunction3.invoke(navParams3 != null ? navParams3.getParameters() : null);
                return unit;
            // State 5 installs success and failure handlers at state 4 and the finish handler at
            // state 5.
            case 5:
                ApiCall $this$ApiCallHandler3 = (ApiCall) obj;
                $this$ApiCallHandler3.getClass();
                $this$ApiCallHandler3.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler3, 4);
                $this$ApiCallHandler3.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler3, 4);
                $this$ApiCallHandler3.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler3, 5);
                return unit;
            // State 6 is the success target of state 7 and forwards the parameters to onStart.
            case 6:
                ArgumentInfo it4 = (ArgumentInfo) obj;
                it4.getClass();
                OneArgFunction oneArgFunction4 = callbackOptions.onStart;
                NavParams navParams4 = it4.params;
                oneArgFunction4.invoke(navParams4 != null ? navParams4.getParameters() : null);
                return unit;
            // State 7 installs handlers with states 6, 6 and 7.
            case 7:
                ApiCall $this$ApiCallHandler4 = (ApiCall) obj;
                $this$ApiCallHandler4.getClass();
                $this$ApiCallHandler4.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler4, 6);
                $this$ApiCallHandler4.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler4, 6);
                $this$ApiCallHandler4.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler4, 7);
                return unit;
            // State 8 is the success target of state 9 and forwards the parameters to onStart.
            case 8:
                ArgumentInfo it5 = (ArgumentInfo) obj;
                it5.getClass();
                OneArgFunction oneArgFunction5 = callbackOptions.onStart;
                NavParams navParams5 = it5.params;
                oneArgFunction5.invoke(navParams5 != null ? navParams5.getParameters() : null);
                return unit;
            // State 9 installs handlers with states 8, 8 and 9.
            case 9:
                ApiCall $this$ApiCallHandler5 = (ApiCall) obj;
                $this$ApiCallHandler5.getClass();
                $this$ApiCallHandler5.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler5, 8);
                $this$ApiCallHandler5.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler5, 8);
                $this$ApiCallHandler5.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler5, 9);
                return unit;
            // State 10 is the success target of state 11 and forwards the parameters to onStart.
            case 10:
                ArgumentInfo it6 = (ArgumentInfo) obj;
                it6.getClass();
                OneArgFunction oneArgFunction6 = callbackOptions.onStart;
                NavParams navParams6 = it6.params;
                oneArgFunction6.invoke(navParams6 != null ? navParams6.getParameters() : null);
                return unit;
            // State 11 installs handlers with states 10, 10 and 11.
            case 11:
                ApiCall $this$ApiCallHandler6 = (ApiCall) obj;
                $this$ApiCallHandler6.getClass();
                $this$ApiCallHandler6.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler6, 10);
                $this$ApiCallHandler6.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler6, 10);
                $this$ApiCallHandler6.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler6, 11);
                return unit;
            // State 12 is the success target of state 13 and forwards the parameters to onStart.
            case 12:
                ArgumentInfo it7 = (ArgumentInfo) obj;
                it7.getClass();
                OneArgFunction oneArgFunction7 = callbackOptions.onStart;
                NavParams navParams7 = it7.params;
                oneArgFunction7.invoke(navParams7 != null ? navParams7.getParameters() : null);
                return unit;
            // State 13 installs handlers with states 12, 12 and 13.
            case 13:
                ApiCall $this$ApiCallHandler7 = (ApiCall) obj;
                $this$ApiCallHandler7.getClass();
                $this$ApiCallHandler7.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler7, 12);
                $this$ApiCallHandler7.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler7, 12);
                $this$ApiCallHandler7.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler7, 13);
                return unit;
            // State 14 is the success target of state 15 and forwards the parameters to onStart.
            case 14:
                ArgumentInfo it8 = (ArgumentInfo) obj;
                it8.getClass();
                OneArgFunction oneArgFunction8 = callbackOptions.onStart;
                NavParams navParams8 = it8.params;
                oneArgFunction8.invoke(navParams8 != null ? navParams8.getParameters() : null);
                return unit;
            // State 15 installs handlers with states 14, 14 and 15.
            case 15:
                ApiCall $this$ApiCallHandler8 = (ApiCall) obj;
                $this$ApiCallHandler8.getClass();
                $this$ApiCallHandler8.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler8, 14);
                $this$ApiCallHandler8.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler8, 14);
                $this$ApiCallHandler8.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler8, 15);
                return unit;
            // State 16 is the success target of state 17 and forwards the parameters to onStart.
            case 16:
                ArgumentInfo it9 = (ArgumentInfo) obj;
                it9.getClass();
                OneArgFunction oneArgFunction9 = callbackOptions.onStart;
                NavParams navParams9 = it9.params;
                oneArgFunction9.invoke(navParams9 != null ? navParams9.getParameters() : null);
                return unit;
            // State 17 installs handlers with states 16, 16 and 17.
            case 17:
                ApiCall $this$ApiCallHandler9 = (ApiCall) obj;
                $this$ApiCallHandler9.getClass();
                $this$ApiCallHandler9.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler9, 16);
                $this$ApiCallHandler9.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler9, 16);
                $this$ApiCallHandler9.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler9, 17);
                return unit;
            // State 18 is the success target of state 19 and forwards the parameters to onStart.
            case 18:
                ArgumentInfo it10 = (ArgumentInfo) obj;
                it10.getClass();
                OneArgFunction oneArgFunction10 = callbackOptions.onStart;
                NavParams navParams10 = it10.params;
                oneArgFunction10.invoke(navParams10 != null ? navParams10.getParameters() : null);
                return unit;
            // State 19 installs handlers with states 18, 18 and 19.
            case 19:
                ApiCall $this$ApiCallHandler10 = (ApiCall) obj;
                $this$ApiCallHandler10.getClass();
                $this$ApiCallHandler10.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler10, 18);
                $this$ApiCallHandler10.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler10, 18);
                $this$ApiCallHandler10.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler10, 19);
                return unit;
            // State 20 is the success target of state 21 and forwards the parameters to onStart.
            case 20:
                ArgumentInfo it11 = (ArgumentInfo) obj;
                it11.getClass();
                OneArgFunction oneArgFunction11 = callbackOptions.onStart;
                NavParams navParams11 = it11.params;
                oneArgFunction11.invoke(navParams11 != null ? navParams11.getParameters() : null);
                return unit;
            // State 21 installs handlers with states 20, 20 and 21.
            case 21:
                ApiCall $this$ApiCallHandler11 = (ApiCall) obj;
                $this$ApiCallHandler11.getClass();
                $this$ApiCallHandler11.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler11, 20);
                $this$ApiCallHandler11.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler11, 20);
                $this$ApiCallHandler11.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler11, 21);
                return unit;
            // State 22 is the success target of state 23 and forwards the parameters to onStart.
            case 22:
                ArgumentInfo it12 = (ArgumentInfo) obj;
                it12.getClass();
                OneArgFunction oneArgFunction12 = callbackOptions.onStart;
                NavParams navParams12 = it12.params;
                oneArgFunction12.invoke(navParams12 != null ? navParams12.getParameters() : null);
                return unit;
            // State 23 installs handlers with states 22, 22 and 23.
            case 23:
                ApiCall $this$ApiCallHandler12 = (ApiCall) obj;
                $this$ApiCallHandler12.getClass();
                $this$ApiCallHandler12.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler12, 22);
                $this$ApiCallHandler12.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler12, 22);
                $this$ApiCallHandler12.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler12, 23);
                return unit;
            // State 24 is the success target of state 25 and forwards the parameters to onStart.
            case 24:
                ArgumentInfo it13 = (ArgumentInfo) obj;
                it13.getClass();
                OneArgFunction oneArgFunction13 = callbackOptions.onStart;
                NavParams navParams13 = it13.params;
                oneArgFunction13.invoke(navParams13 != null ? navParams13.getParameters() : null);
                return unit;
            // State 25 installs handlers with states 24, 24 and 25.
            case 25:
                ApiCall $this$ApiCallHandler13 = (ApiCall) obj;
                $this$ApiCallHandler13.getClass();
                $this$ApiCallHandler13.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler13, 24);
                $this$ApiCallHandler13.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler13, 24);
                $this$ApiCallHandler13.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler13, 25);
                return unit;
            // State 26 is the success target of state 27 and forwards the parameters to onStart.
            case 26:
                ArgumentInfo it14 = (ArgumentInfo) obj;
                it14.getClass();
                OneArgFunction oneArgFunction14 = callbackOptions.onStart;
                NavParams navParams14 = it14.params;
                oneArgFunction14.invoke(navParams14 != null ? navParams14.getParameters() : null);
                return unit;
            // State 27 installs handlers with states 26, 26 and 27.
            case 27:
                ApiCall $this$ApiCallHandler14 = (ApiCall) obj;
                $this$ApiCallHandler14.getClass();
                $this$ApiCallHandler14.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler14, 26);
                $this$ApiCallHandler14.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler14, 26);
                $this$ApiCallHandler14.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler14, 27);
                return unit;
            // State 28 is the success target of the default branch and is the highest even state
            // with its own case.
            case 28:
                ArgumentInfo it15 = (ArgumentInfo) obj;
                it15.getClass();
                OneArgFunction oneArgFunction15 = callbackOptions.onStart;
                NavParams navParams15 = it15.params;
                oneArgFunction15.invoke(navParams15 != null ? navParams15.getParameters() : null);
                return unit;
            // State 29, and any stateId not listed above such as -1 or 30, lands here and installs
            // handlers with states 28, 28 and 29.
            default:
                ApiCall $this$ApiCallHandler15 = (ApiCall) obj;
                $this$ApiCallHandler15.getClass();
                // Example: a SwitchLambda built with stateId 29 and invoked on an ApiCall leaves a
                // state-28 SwitchLambda as onSuccess, which later passes the ArgumentInfo
                // parameters to onStart.
                $this$ApiCallHandler15.onSuccess = new SwitchLambda(callbackOptions, $this$ApiCallHandler15, 28);
                $this$ApiCallHandler15.onFailure = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler15, 28);
                $this$ApiCallHandler15.onFinish = new EventDispatchCallback(callbackOptions, $this$ApiCallHandler15, 29);
                return unit;
        }
    }
}
