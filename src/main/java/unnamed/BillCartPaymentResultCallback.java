/*
 * Wraps a payment-result fragment handler as a one-argument function. Mode 0 passes a
 * PaymentOutput to payBillByWalletSuccess, and any other mode passes a MenuEvent to
 * payBillByWalletFailure. Each call also receives the stored fragment, index and callback.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.wallet.BillCartWalletPaymentResultFragment;

public final class BillCartPaymentResultCallback implements OneArgFunction {

    public final int mode;

    public final BillCartWalletPaymentResultFragment fragment;

    public final int index;
    public final OneArgFunction callback;

    public BillCartPaymentResultCallback(BillCartWalletPaymentResultFragment fragment, int index,
                                         OneArgFunction callback, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the argument to the type its mode expects, so a caller must pass a
        // PaymentOutput in mode 0 and a MenuEvent in any other mode, or the cast throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                PaymentOutput it = (PaymentOutput) obj;
                BillCartWalletPaymentResultFragment fragment =
                        this.fragment;
                return BillCartWalletPaymentResultFragment.payBillByWalletSuccess(
                        fragment,
                        this.index,
                        this.callback,
                        it);
            default:
                MenuEvent it2 = (MenuEvent) obj;
                BillCartWalletPaymentResultFragment fragment2 =
                        this.fragment;
                return BillCartWalletPaymentResultFragment.payBillByWalletFailure(
                        fragment2,
                        this.index,
                        this.callback,
                        it2);
        }
    }
}
