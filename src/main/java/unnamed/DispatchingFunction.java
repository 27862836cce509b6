/*
 * A callable that picks one of three behaviours by kind and runs it with the stored target, arg
 * and extra. Kind 0 reads a long from a number-input form, marks the form's binding when the value
 * passes the limit in extra, and hands the listener either null or the value. Kind 1, and every
 * other kind, forward to static payment-result handlers on two fragments, passing the call's
 * argument through as a Void or as PaymentResultAttributes.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ir.elrira.ghabzino.ui.fragment.inAppPayment.PaymentQueueBillsInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.wallet.WalletPaymentResultFragment;

import java.util.Iterator;
import java.util.List;

public final class DispatchingFunction implements OneArgFunction {
    public final int kind;
    public final Object arg;
    public final Object target;
    public final int extra;

    /**
     * Takes its values in the order target, extra, arg, kind.
     */
    public DispatchingFunction(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.extra = i;
        this.arg = obj2;
    }

    /**
     * Takes the same four values as the other constructor, but in the order target, arg, extra,
     * kind.
     */
    public DispatchingFunction(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.arg = obj2;
        this.extra = i;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        Object selected = null;
        switch (this.kind) {
            case 0:
                NumberInputForm this$0 = (NumberInputForm) this.target;
                ValueListener resultListener = (ValueListener) this.arg;
                long q = ExifTagChecker.readLongValue(this$0);
                ContactButtonBinding this_with = (ContactButtonBinding) this$0.binding;
                // The limit state is on only when q is strictly above extra, while the listener
                // gets null only when q is strictly below it. With extra 1000: q 500 gives state
                // off and null, q 1000 gives state off and 1000, and q 1500 gives state on and
                // 1500.
                ColorExtensions.updateLimitState(this_with, q > ((long) this.extra));
                if (q < this.extra) {
                    resultListener.invoke(null);
                } else {
                    resultListener.invoke(Long.valueOf(q));
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                return PaymentQueueBillsInAppPaymentFragment.onQueuePaymentResult((QueueItem) this.target, (PaymentQueueBillsInAppPaymentFragment) this.arg, this.extra, (Void) obj);
            // Runs for any kind other than 0 and 1.
            default:
                return WalletPaymentResultFragment.onWalletPaymentResult((BillPaymentData) this.target, this.extra, (WalletPaymentResultFragment) this.arg, (PaymentResultAttributes) obj);
        }
    }
}
