/*
 * Routes clicks from the bill cart screen to one of four fragment actions, chosen by the type
 * fixed at construction, so one listener class can serve several views by giving each its own type
 * value.
 */
package unnamed;

import android.view.View;

import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment;

public final class BillCartClickListener implements View.OnClickListener {
    public final int type;
    public final BillCartFragment fragment;

    public BillCartClickListener(BillCartFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        BillCartFragment billCartFragment = this.fragment;
        switch (i) {
            case 0:
                BillCartFragment.onAddBillLinkClicked(billCartFragment, view);
                return;
            case 1:
                BillCartFragment.showRemoveAllBillsConfirmation(billCartFragment, view);
                return;
            case 2:
                BillCartFragment.showWalletFeeInfo(billCartFragment, view);
                return;
            // Any type other than 0, 1 or 2, including negative values, falls through to the
            // add-bill action.
            default:
                BillCartFragment.onAddBillClicked(billCartFragment, view);
                return;
        }
    }
}
