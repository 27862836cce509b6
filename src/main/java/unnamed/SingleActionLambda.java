/*
 * A one-argument function whose branch is chosen by stateId. State 0 takes an ArgumentInfo and
 * passes its parameters, cast to TransactionReportList, to the dispatcher. Any other state takes
 * an ApiCall and installs a state-0 instance sharing the same dispatcher as its onSuccess handler,
 * so success parameters reach the dispatcher.
 */
package unnamed;

import kotlin.Unit;

public final class SingleActionLambda extends AbstractFunction implements OneArgFunction {
    public final int stateId;
    public final ParameterDispatcher action;

    public SingleActionLambda(ParameterDispatcher action, int i) {
        super(1);
        this.stateId = i;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.stateId;
        Unit unit = Unit.INSTANCE;
        ParameterDispatcher parameterDispatcher = this.action;
        switch (i) {
            case 0:
                ArgumentInfo it = (ArgumentInfo) obj;
                it.getClass();
                NavParams navParams = it.params;
                // A null params field gives the dispatcher a null argument; parameters of another
                // type fail the cast.
                parameterDispatcher.invoke((TransactionReportList) (navParams != null ? navParams.getParameters() : null));
                return unit;
            default:
                ApiCall $this$ApiCallHandler = (ApiCall) obj;
                $this$ApiCallHandler.getClass();
                $this$ApiCallHandler.onSuccess = new SingleActionLambda(parameterDispatcher, 0);
                return unit;
        }
    }
}
