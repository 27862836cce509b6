/*
 * A no-argument action bound to a freeway toll summary fragment and a car plate. Selector 0 calls
 * the fragment's details handler with the plate. Every other value calls its summary handler.
 * invoke returns whatever that handler returns.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.FreewayTollInquirySummaryFragment;

public final class FreewayTollFragmentAction implements Thunk {
    public final int selector;
    public final FreewayTollInquirySummaryFragment fragment;
    public final CarPlateNumber argument;

    public FreewayTollFragmentAction(FreewayTollInquirySummaryFragment fragment, CarPlateNumber argument, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        CarPlateNumber plate = this.argument;
        FreewayTollInquirySummaryFragment target = this.fragment;
        // Only 0 is special: 1, or any negative or larger value, goes to the summary branch.
        switch (i) {
            case 0:
                return FreewayTollInquirySummaryFragment.onDetailsOptionSelected(target, plate);
            default:
                return FreewayTollInquirySummaryFragment.onSummaryOptionSelected(target, plate);
        }
    }
}
