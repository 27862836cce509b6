/*
 * A one-argument callback that works in two steps: kind 1 takes an ApiCall and sets its handler to
 * a kind 0 copy sharing the same NoArgCallback, and kind 0, when later given an ArgumentInfo,
 * reads the parameters from its params and then runs the callback. Both kinds return
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class CallbackLambda extends LambdaBase implements UnaryFunction {
	public final int kind;
	public final NoArgCallback callback;

	public CallbackLambda(NoArgCallback callback, int kind) {
		super(1);
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				ArgumentInfo argumentInfo = (ArgumentInfo) obj;
				// Fails with NullPointerException on a null argument.
				argumentInfo.getClass();
				NavParams bundle = argumentInfo.params;
				// A null params gives null parameters.
				Void parameters = (Void) (bundle != null ? bundle.getParameters() : null);
				this.callback.invoke();
				return UnitValue.INSTANCE;
			default:
				ApiCall apiCall = (ApiCall) obj;
				apiCall.getClass();
				apiCall.handler = new CallbackLambda(this.callback, 0);
				return UnitValue.INSTANCE;
		}
	}
}
