/*
 * One-argument callback with two modes. Kind 0 takes an ArgumentInfo, casts its response
 * parameters to PaymentQueueOutput2, or null without a response, and passes them to callback. Any
 * other kind sets an ApiCall's callback to a kind-0 instance that shares the same callback.
 */
package unnamed;

import kotlin.Unit;

public final class OuterLambdaPo extends AbstractFunction implements OneArgFunction {
  public final int kind;
  public final BillActionsCallback callback;

  public OuterLambdaPo(BillActionsCallback callback, int kind) {
    super(1);
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object value) {
    switch(this.kind){
      case 0:{
          ArgumentInfo info = (ArgumentInfo)value;
          ApiResponse response = info.response;
          this.callback.invoke((PaymentQueueOutput2) (response != null ? response.getParameters() : null));
          return Unit.INSTANCE;
        }
      default:{
          ApiCall call = (ApiCall)value;
          // The installed instance is kind 0, so when the call fires it, the response branch runs.
          call.callback = new OuterLambdaPo(callback, 0);
          return Unit.INSTANCE;
        }
    }
  }
}
