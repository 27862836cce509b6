/*
 * Works in two stages, chosen by callbackType. Any nonzero type takes an ApiCall and installs a
 * new type-0 callback as its parametersListener, wrapping the same lambda. Type 0 then receives an
 * ArgumentInfo and passes its navigation parameters, or null when params is null, to the lambda.
 * Both stages return UnitValue.INSTANCE.
 */
package unnamed;

public final class ParametersCallback extends ArityLambda implements OneArgFunction {
    public final int callbackType;
    public final HistoryFragmentLambda lambda;

    public ParametersCallback(HistoryFragmentLambda historyFragmentLambda, int i) {
        super(1);
        this.callbackType = i;
        this.lambda = historyFragmentLambda;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.callbackType;
        UnitValue unit = UnitValue.INSTANCE;
        HistoryFragmentLambda historyFragmentLambda = this.lambda;
        switch (i) {
            case 0:
                ArgumentInfo argumentInfo = (ArgumentInfo) obj;
                argumentInfo.getClass();
                NavParams navParams = argumentInfo.params;
                // The result of getParameters is cast to DetailOutput3, so a different value type
                // throws ClassCastException.
                historyFragmentLambda.invoke((DetailOutput3) (navParams != null ? navParams.getParameters() : null));
                return unit;
            default:
                ApiCall apiCall = (ApiCall) obj;
                apiCall.getClass();
                apiCall.parametersListener = new ParametersCallback(historyFragmentLambda, 0);
                return unit;
        }
    }
}
