package unnamed;

import android.view.LayoutInflater;

/**
 * Inflates the Kahroba payment.
 */
public final class PaymentBinder implements OneArgFunction {
    public static final PaymentBinder INSTANCE = new PaymentBinder();

    @Override
    public Object invoke(Object inflater) {
        return PaymentBinding.inflate((LayoutInflater) inflater);
    }
}
