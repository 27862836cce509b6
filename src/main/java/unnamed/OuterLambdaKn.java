/*
 * One-argument callback with two modes. Kind 0 takes an ArgumentInfo, casts its response
 * parameters to CountryWalletOutput, or null without a response, and passes them to holder. Any
 * other kind sets an ApiCall's callback to a kind-0 instance that shares the same holder.
 */
package unnamed;

import kotlin.Unit;

public final class OuterLambdaKn extends AbstractFunction implements OneArgFunction {
  public final int kind;
  public final ClickCallbackHolder holder;

  public OuterLambdaKn(ClickCallbackHolder holder, int kind) {
    super(1);
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final Object invoke(Object value) {
    switch(this.kind){
      case 0:{
          ArgumentInfo info = (ArgumentInfo)value;
          ApiResponse response = info.response;
          this.holder.invoke((CountryWalletOutput) (response != null ? response.getParameters() : null));
          return Unit.INSTANCE;
        }
      default:{
          ApiCall call = (ApiCall)value;
          // The installed instance is kind 0, so when the call fires it, the response branch runs.
          call.callback = new OuterLambdaKn(holder, 0);
          return Unit.INSTANCE;
        }
    }
  }
}
