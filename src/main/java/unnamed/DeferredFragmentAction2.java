/*
 * Defers one of two fragment actions until invoke() is called. Which constructor was used fixes
 * kind, and the shared fields hold that action's arguments.
 */
package unnamed;

import ir.elrira.ghabzino.ui.base.BaseFragment;
import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment;
import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpFactorFragment;

/**
 * argument holds the bill or the payment-link output, and extra holds the inquiry or a string,
 * depending on kind.
 */
public final class DeferredFragmentAction2 implements Thunk {
    public final int kind;
    public final BaseFragment fragment;
    public final Object argument;
    public final long argument2;
    public final Object extra;

    public DeferredFragmentAction2(BillCartFragment billCartFragment, BillToPay argument, Inquiry extra, long j) {
        this.kind = 0;
        fragment = billCartFragment;
        this.argument = argument;
        this.extra = extra;
        argument2 = j;
    }

    @Override // unnamed.Thunk
    public final Object invoke() {
        // Kind 0 removes a bill from the cart; any other kind opens the top-up payment link.
        switch (this.kind) {
            case 0:
                return BillCartFragment.onRemoveBillClicked((BillCartFragment) this.fragment, (BillToPay) this.argument, (Inquiry) this.extra, this.argument2);
            default:
                return TopUpFactorFragment.openPaymentLink((TopUpFactorFragment) this.fragment, this.argument2, (PaymentLinkOutput2) this.argument, (String) this.extra);
        }
    }

    public DeferredFragmentAction2(TopUpFactorFragment topUpFactorFragment, long phoneNumberBytes, PaymentLinkOutput2 callId, String output2) {
        this.kind = 1;
        fragment = topUpFactorFragment;
        argument2 = phoneNumberBytes;
        argument = callId;
        extra = output2;
    }
}
