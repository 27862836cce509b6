/*
 * Single-argument callback for a top-up purchase fragment: type 0 submits the purchase with a
 * String, 1 shows success with a PaymentOutput3, and any other value shows failure with a
 * MenuEvent. The argument must match the chosen type, or the cast throws ClassCastException.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.inAppPayment.TopUpProductPurchaseInAppPaymentFragment;

public final class TopUpPurchaseCallback implements OneArgFunction {

    public final int type;
    public final TopUpProductPurchaseInAppPaymentFragment fragment;

    public TopUpPurchaseCallback(TopUpProductPurchaseInAppPaymentFragment inAppPaymentFragment, int i) {
        this.type = i;
        this.fragment = inAppPaymentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        TopUpProductPurchaseInAppPaymentFragment inAppPaymentFragment = this.fragment;
        switch (i) {
            case 0:
                return TopUpProductPurchaseInAppPaymentFragment.submitPurchase(inAppPaymentFragment, (String) obj);
            case 1:
                return TopUpProductPurchaseInAppPaymentFragment.showSuccess(inAppPaymentFragment, (PaymentOutput3) obj);
            default:
                return TopUpProductPurchaseInAppPaymentFragment.showFailure(inAppPaymentFragment, (MenuEvent) obj);
        }
    }
}
