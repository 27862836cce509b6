/*
 * Packs many one-argument callbacks into one class, with the stage field picking the behaviour
 * each time invoke runs. An odd-stage instance is applied to a ResponseCallbacks object and fills
 * its three slots with new callbacks built on the same handler. Its onSuccess slot gets another
 * DispatchLambda one stage lower, so control later comes back here through an even branch.
 * handler.onStart is read at call time, not at construction, so whatever function that field holds
 * when invoke runs is the one called.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DispatchLambda extends Lambda<Object> implements Function1<Object, Object> {
	/**
	 * Selects the branch in invoke. Values 0 to 24 have their own cases, and any other value,
	 * including 25 and negatives, falls to the default branch.
	 */
	public final int stage;

	/**
	 * Shared by reference with every callback this instance installs, so all of them report to the
	 * same onStart.
	 */
	public final CallbackOptions handler;

	public DispatchLambda(CallbackOptions handler, int stage) {
		// Declares arity 1 to the Kotlin Lambda base, matching the single argument that invoke
		// takes.
		super(1);
		this.stage = stage;
		this.handler = handler;
	}

	// The callbacks argument is accepted but not stored.
	public DispatchLambda(CallbackOptions handler, ResponseCallbacks callbacks, int stage) {
		super(1);
		this.stage = stage;
		this.handler = handler;
	}

	// Even stages pass the response parameters to onStart; odd stages install the callbacks
	// that use the preceding even stage and the two matching ResponseCallbackLambda stages.
	@Override
	public final Object invoke(Object o) {
		// All even cases give the same result, so their number matters only as a label. Odd stage
		// n installs DispatchLambda stage n-1 and ResponseCallbackLambda stages n-1 and n. For
		// example, stage 7 installs DispatchLambda 6 and ResponseCallbackLambda 6 and 7.
		switch (stage) {
		case 0: {
			// The cast throws ClassCastException if an even-stage instance receives anything other
			// than a Response.
			Response response = (Response) o;
			Function1<Object, Object> onStart = handler.onStart;
			IRouteMapping params = response.params;
			// When params is null, onStart is still called, with null, so it has to cope with a
			// missing parameter set.
			onStart.invoke(params != null ? params.getParameters() : null);
			// Every branch returns this same value, so callers cannot tell from the result which
			// stage ran.
			return c16.a;
		}
		case 1: {
			// The cast throws ClassCastException unless the argument is a ResponseCallbacks. All
			// three of its fields are then overwritten, which discards any callbacks set earlier.
			ResponseCallbacks callbacks = (ResponseCallbacks) o;
			// Passes this handler and the callbacks object. The three-argument constructor keeps
			// only the handler and the stage.
			callbacks.onSuccess = new DispatchLambda(handler, callbacks, 0);
			// onLoading and onFailure get adjacent ResponseCallbackLambda stages, here 0 and 1, so
			// each odd stage owns its own pair.
			callbacks.onLoading = new ResponseCallbackLambda(handler, callbacks, 0);
			callbacks.onFailure = new ResponseCallbackLambda(handler, callbacks, 1);
			return c16.a;
		}
		case 2: {
			Response response = (Response) o;
			Function1<Object, Object> onStart = handler.onStart;
			IRouteMapping params = response.params;
			// Same handling as stage 0. A null params again leads to onStart(null).
			onStart.invoke(params != null ? params.getParameters() : null);
			return c16.a;
		}
		case 3: {
			ResponseCallbacks callbacks = (ResponseCallbacks) o;
			// Installs stage 2 for success and ResponseCallbackLambda stages 2 and 3, following
			// the n-1 and n rule.
			callbacks.onSuccess = new DispatchLambda(handler, callbacks, 2);
			callbacks.onLoading = new ResponseCallbackLambda(handler, callbacks, 2);
			callbacks.onFailure = new ResponseCallbackLambda(handler, callbacks, 3);
			return c16.a;
		}
		case 4: {
			Response response = (Response) o;
			Function1<Object, Object> onStart = handler.onStart;
			IRouteMapping params = response.params;
			onStart.invoke(params != null ? params.getParameters() : null);
			return c16.a;
		}
		case 5: {
			ResponseCallbacks callbacks = (ResponseCallbacks) o;
			callbacks.onSuccess = new DispatchLambda(handler, callbacks, 4);
			callbacks.onLoading = new ResponseCallbackLambda(handler, callbacks, 4);
			callbacks.onFailure = new ResponseCallbackLambda(handler, callbacks, 5);
			return c16.a;
		}
		case 6: {
			Response response = (Response) o;
			Function1<Object, Object> onStart = handler.onStart;
			IRouteMapping params = response.params;
			onStart.invoke(params != null ? params.getParameters() : null);
			return c16.a;
		}
		case 7: {
			ResponseCallbacks callbacks = (ResponseCallbacks) o;
			callbacks.onSuccess = new DispatchLambda(handler, callbacks, 6);
			callbacks.onLoading = new ResponseCallbackLambda(handler, callbacks, 6);
			callbacks.onFailure = new ResponseCallbackLambda(handler, callbacks, 7);
			return c16.a;
		}
		case 8: {
			Response response = (Response) o;
			Function1<Object, Object> onStart = handler.onStart;
			IRouteMapping params = response.params;
			onStart.invoke(params != null ? params.getParameters() : null);
			return c16.a;
		}
		case 9: {
			ResponseCallbacks callbacks = (ResponseCallbacks) o;
			callbacks.onSuccess = new DispatchLambda(handler, callbacks, 8);
			callbacks.onLoading = new ResponseCallbackLambda(handler, callbacks, 8);
			callbacks.onFailure = new ResponseCallbackLambda(handler, callbacks, 9);
			return c16.a;
		}
		case 10: {
			Response response = (Response) o;
			Function1<Object, Object> onStart = handler.onStart;
			IRouteMapping params = response.params;
			onStart.invoke(params != null ? params.getParameters() : null);
			return c16.a;
		}
		case 11: {
			ResponseCallbacks callbacks = (ResponseCallbacks) o;
			callbacks.onSuccess = new DispatchLambda(handler, callbacks, 10);
			callbacks.onLoading = new ResponseCallbackLambda(handler, callbacks, 10);
			callbacks.onFailure = new ResponseCallbackLambda(handler, callbacks, 11);
			return c16.a;
		}
		case 12: {
			Response response = (Response) o;
			Function1<Object, Object> onStart = handler.onStart;
			IRouteMapping params = response.params;
			onStart.invoke(params != null ? params.getParameters() : null);
			return c16.a;
		}
		case 13: {
			ResponseCallbacks callbacks = (ResponseCallbacks) o;
			callbacks.onSuccess = new DispatchLambda(handler, callbacks, 12);
			callbacks.onLoading = new ResponseCallbackLambda(handler, callbacks, 12);
			callbacks.onFailure = new ResponseCallbackLambda(handler, callbacks, 13);
			return c16.a;
		}
		case 14: {
			Response response = (Response) o;
			Function1<Object, Object> onStart = handler.onStart;
			IRouteMapping params = response.params;
			onStart.invoke(params != null ? params.getParameters() : null);
			return c16.a;
		}
		case 15: {
			ResponseCallbacks callbacks = (ResponseCallbacks) o;
			callbacks.onSuccess = new DispatchLambda(handler, callbacks, 14);
			callbacks.onLoading = new ResponseCallbackLambda(handler, callbacks, 14);
			callbacks.onFailure = new ResponseCallbackLambda(handler, callbacks, 15);
			return c16.a;
		}
		case 16: {
			Response response = (Response) o;
			Function1<Object, Object> onStart = handler.onStart;
			IRouteMapping params = response.params;
			// As in the other even stages, only the parameters taken from the Response reach
			// onStart, and the rest of the Response is ignored.
			onStart.invoke(params != null ? params.getParameters() : null);
			return c16.a;
		}
		case 17: {
			ResponseCallbacks callbacks = (ResponseCallbacks) o;
			callbacks.onSuccess = new DispatchLambda(handler, callbacks, 16);
			callbacks.onLoading = new ResponseCallbackLambda(handler, callbacks, 16);
			callbacks.onFailure = new ResponseCallbackLambda(handler, callbacks, 17);
			return c16.a;
		}
		case 18: {
			Response response = (Response) o;
			Function1<Object, Object> onStart = handler.onStart;
			IRouteMapping params = response.params;
			onStart.invoke(params != null ? params.getParameters() : null);
			return c16.a;
		}
		case 19: {
			ResponseCallbacks callbacks = (ResponseCallbacks) o;
			callbacks.onSuccess = new DispatchLambda(handler, callbacks, 18);
			callbacks.onLoading = new ResponseCallbackLambda(handler, callbacks, 18);
			callbacks.onFailure = new ResponseCallbackLambda(handler, callbacks, 19);
			return c16.a;
		}
		case 20: {
			Response response = (Response) o;
			Function1<Object, Object> onStart = handler.onStart;
			IRouteMapping params = response.params;
			onStart.invoke(params != null ? params.getParameters() : null);
			return c16.a;
		}
		case 21: {
			ResponseCallbacks callbacks = (ResponseCallbacks) o;
			callbacks.onSuccess = new DispatchLambda(handler, callbacks, 20);
			callbacks.onLoading = new ResponseCallbackLambda(handler, callbacks, 20);
			callbacks.onFailure = new ResponseCallbackLambda(handler, callbacks, 21);
			return c16.a;
		}
		case 22: {
			Response response = (Response) o;
			Function1<Object, Object> onStart = handler.onStart;
			IRouteMapping params = response.params;
			onStart.invoke(params != null ? params.getParameters() : null);
			return c16.a;
		}
		case 23: {
			ResponseCallbacks callbacks = (ResponseCallbacks) o;
			callbacks.onSuccess = new DispatchLambda(handler, callbacks, 22);
			callbacks.onLoading = new ResponseCallbackLambda(handler, callbacks, 22);
			callbacks.onFailure = new ResponseCallbackLambda(handler, callbacks, 23);
			return c16.a;
		}
		case 24: {
			Response response = (Response) o;
			Function1<Object, Object> onStart = handler.onStart;
			IRouteMapping params = response.params;
			onStart.invoke(params != null ? params.getParameters() : null);
			return c16.a;
		}
		// Catches stage 25 and every value outside 0 to 24. A stage such as 30 or -1 therefore
		// installs the stage 24 and 25 callbacks instead of failing.
		default: {
			ResponseCallbacks callbacks = (ResponseCallbacks) o;
			// The last even stage, 24, handles success for the default branch.
			callbacks.onSuccess = new DispatchLambda(handler, callbacks, 24);
			callbacks.onLoading = new ResponseCallbackLambda(handler, callbacks, 24);
			// Stage 25 is the highest ResponseCallbackLambda stage that any branch here creates.
			callbacks.onFailure = new ResponseCallbackLambda(handler, callbacks, 25);
			return c16.a;
		}
		}
	}

}
