/*
 * One callback class that stands for four fragment handlers, chosen by the index fixed at
 * construction. The argument is cast to the type its handler expects, so an argument of the wrong
 * type throws ClassCastException.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.result.CarTollResultFragment;

public final class CarTollResultLambda implements OneArgFunction {
    public final int caseIndex;
    public final CarTollResultFragment fragment;

    public CarTollResultLambda(CarTollResultFragment carTollResultFragment, int i) {
        caseIndex = i;
        fragment = carTollResultFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        int caseIndex = this.caseIndex;
        CarTollResultFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                return CarTollResultFragment.handleFlagChange(fragment, (Boolean) p0);
            case 1:
                return CarTollResultFragment.handleBillingSummary(fragment, (BillingSummary) p0);
            case 2:
                return CarTollResultFragment.handleBillingSummaryUpdate(fragment, (BillingSummary) p0);
            // Any index other than 0, 1 or 2 goes to the menu-event handler.
            default:
                return CarTollResultFragment.handleMenuEvent(fragment, (MenuEvent) p0);
        }
    }
}
