/*
 * A one-argument callback that works in two steps: kind 1 takes an ApiCall and sets its handler to
 * a kind 0 copy sharing the same HistoryFragmentLambda, and kind 0, when later given an
 * ArgumentInfo, passes the parameters of its params, cast to PaymentTotals, to that lambda. Both
 * kinds return UnitValue.INSTANCE.
 */
package unnamed;

public final class ConsumerLambda extends LambdaBase implements UnaryFunction
{
	public final int kind;
	public final HistoryFragmentLambda action;

	public ConsumerLambda(HistoryFragmentLambda historyFragmentLambda, int kind)
	{
		super(1);
		this.kind = kind;
		this.action = historyFragmentLambda;
	}

	@Override
	public final Object invoke(Object obj)
	{
		UnitValue unit = UnitValue.INSTANCE;
		int kind = this.kind;
		HistoryFragmentLambda historyFragmentLambda = this.action;
		switch (kind)
		{
		case 0:
			ArgumentInfo argumentInfo = (ArgumentInfo) obj;
			argumentInfo.getClass();
			NavParams bundle = argumentInfo.params;
			// A null params means the lambda receives null, so it must accept a missing
			// PaymentTotals.
			historyFragmentLambda.invoke((PaymentTotals) (bundle != null ? bundle.getParameters() : null));
			return unit;
		default:
			ApiCall apiCall = (ApiCall) obj;
			apiCall.getClass();
			apiCall.handler = new ConsumerLambda(historyFragmentLambda, 0);
			return unit;
		}
	}
}
