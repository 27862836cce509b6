/*
 * Inflates PaymentBinding from a LayoutInflater with no parent, as a Function1 reached through the
 * static INSTANCE; the class holds no state.
 */
package unnamed;

import android.view.LayoutInflater;

/**
 * Inflates the Kahroba payment.
 */
public final class PaymentBinder implements kotlin.jvm.functions.Function1<LayoutInflater, PaymentBinding> {
    public static final PaymentBinder INSTANCE = new PaymentBinder();

    @Override
    public PaymentBinding invoke(LayoutInflater inflater) {
        return PaymentBinding.inflate(inflater);
    }
}
