/*
 * Function object with two behaviors picked by caseIndex. Index 0 takes an ArgumentInfo and hands
 * the parameter list from its navParams, or null when navParams is absent, to the wrapped
 * ParametersConsumer. Any other index takes an ApiCall and installs on it an index-0
 * ParamsConsumer that shares the same callback. Both return Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class ParamsConsumer extends AbstractFunction implements OneArgFunction {

    public final ParametersConsumer callback;
    public final int caseIndex;

    public ParamsConsumer(ParametersConsumer parametersConsumer, int i) {
        super(1);
        this.caseIndex = i;
        this.callback = parametersConsumer;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ParametersConsumer callback = this.callback;
        switch (this.caseIndex) {
            case 0:
                ArgumentInfo argumentInfo = (ArgumentInfo) obj;
                argumentInfo.getClass();
                NavParams navParams = argumentInfo.navParams;
                callback.invoke((ParameterList) (navParams != null ? navParams.getParameters() : null));
                return unit;
            default:
                ApiCall apiCall = (ApiCall) obj;
                apiCall.getClass();
                // Replaces any earlier paramsConsumer on the ApiCall.
                apiCall.paramsConsumer = new ParamsConsumer(callback, 0);
                return unit;
        }
    }
}
