/*
 * A one-argument function whose branch is chosen by stateId. State 0 takes an ArgumentInfo and
 * passes its parameters, cast to BillDetailOutput, to the callback. Any other state takes an
 * ApiCall and installs a state-0 instance sharing the same callback as its onSuccess handler, so
 * the callback runs with the success parameters.
 */
package unnamed;

import kotlin.Unit;

public final class ActionLambda extends AbstractFunction implements OneArgFunction {
    public final int stateId;
    public final ParametersConsumer callback;

    public ActionLambda(ParametersConsumer callback, int i) {
        super(1);
        this.stateId = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.stateId;
        Unit unit = Unit.INSTANCE;
        ParametersConsumer parametersConsumer = this.callback;
        switch (i) {
            case 0:
                ArgumentInfo it = (ArgumentInfo) obj;
                it.getClass();
                NavParams navParams = it.params;
                // A null params field gives the callback a null argument instead of throwing; a
                // parameter of another type fails the cast.
                parametersConsumer.invoke((BillDetailOutput) (navParams != null ? navParams.getParameters() : null));
                return unit;
            default:
                ApiCall $this$ApiCallHandler = (ApiCall) obj;
                $this$ApiCallHandler.getClass();
                $this$ApiCallHandler.onSuccess = new ActionLambda(parametersConsumer, 0);
                return unit;
        }
    }
}
