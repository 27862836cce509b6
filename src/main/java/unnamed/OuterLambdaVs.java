/*
 * One-argument callback with two modes. Kind 0 takes an ArgumentInfo, casts its response
 * parameters to PaymentLinkOutput2, or null without a response, and passes them to handler. Any
 * other kind sets an ApiCall's callback to a kind-0 instance that shares the same handler.
 */
package unnamed;

import kotlin.Unit;

public final class OuterLambdaVs extends AbstractFunction implements OneArgFunction {
  public final int kind;
  public final PaymentLinkHandler handler;

  public OuterLambdaVs(PaymentLinkHandler handler, int kind) {
    super(1);
    this.kind = kind;
    this.handler = handler;
  }

  @Override
  public final Object invoke(Object value) {
    switch(this.kind){
      case 0: {
        ArgumentInfo info = (ArgumentInfo)value;
        ApiResponse response = info.response;
        this.handler.invoke((PaymentLinkOutput2) (response != null ? response.getParameters() : null));
        return Unit.INSTANCE;
      }
      default: {
        ApiCall call = (ApiCall)value;
        // The installed instance is kind 0, so when the call fires it, the response branch runs.
        call.callback = new OuterLambdaVs(handler, 0);
        return Unit.INSTANCE;
      }
    }
  }
}
