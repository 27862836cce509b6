/*
 * One-argument function with two roles chosen by variant. Any non-zero variant takes fetch-and-pay
 * options and installs a variant 0 lambda over the same handler as their onFetched callback.
 * Variant 0 later receives the fetch result and passes the response's parameters to that handler.
 */
package unnamed;

public final class ParametersLambda extends LambdaBase implements SingleArgFunction {
    public final int variant;
    public final ParametersHandler owner;

    public ParametersLambda(ParametersHandler handler, int variant) {
        super(1);
        this.variant = variant;
        this.owner = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        ParametersHandler handler = this.owner;
        switch (variant) {
            case 0:
                FetchResult fetchResult = (FetchResult) obj;
                ApiResponse response = fetchResult.response;
                // A result without a response passes null to the handler instead of failing.
                handler.invoke((ResponseParameters) (response != null ? response.getParameters() : null));
                return UnitValue.INSTANCE;
            default:
                FetchAndPayOptions options = (FetchAndPayOptions) obj;
                options.onFetched = new ParametersLambda(handler, 0);
                return UnitValue.INSTANCE;
        }
    }
}
