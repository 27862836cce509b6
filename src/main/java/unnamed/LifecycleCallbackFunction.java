/*
 * Callback that routes its single argument to one of two handlers in CallbackOptions, first
 * notifying the ApiCall's lifecycle listener when the options ask for it. The kind given to the
 * constructor fixes the branch for the object's whole life, and both branches return the unit
 * value.
 */
package unnamed;

public final class LifecycleCallbackFunction extends AbstractFunction implements UnaryFunction {
	public final int kind;
	public final CallbackOptions options;
	public final ApiCall call;

	public LifecycleCallbackFunction(CallbackOptions options, ApiCall call, int kind) {
		super(1);
		this.kind = kind;
		this.options = options;
		this.call = call;
	}

	// Even kinds handle results, odd kinds (and any other value) handle cancellations.
	@Override
	public final Object invoke(Object o) {
		switch (this.kind) {
			case 0:
			case 2:
			case 4:
			case 6:
			case 8:
			case 10:
			case 12:
			case 14:
			case 16:
			case 18:
			case 20:
			case 22:
			case 24: {
				ActionResult result = (ActionResult) o;
				// Notification is skipped when trackResult is off or the call has no lifecycle,
				// but onResult runs in every case.
				if (this.options.trackResult) {
					LifecycleCallbacks lifecycle = this.call.lifecycle;
					if (lifecycle != null) {
						lifecycle.notifyStart(result);
					}
				}
				this.options.onResult.invoke(result);
				return UnitValue.INSTANCE;
			}
			default: {
				MenuAction action = (MenuAction) o;
				// Here the animated flag, not trackResult, decides whether notifyEnd is called;
				// onCancel runs regardless.
				if (this.options.animated) {
					LifecycleCallbacks lifecycle = this.call.lifecycle;
					if (lifecycle != null) {
						lifecycle.notifyEnd(action);
					}
				}
				this.options.onCancel.invoke(action);
				return UnitValue.INSTANCE;
			}
		}
	}
}
