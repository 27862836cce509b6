/*
 * Adapts two static inquiry handlers of FreewayTollInquirySummaryFragment into a single-argument
 * function, with the fragment and plate number fixed at construction.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.FreewayTollInquirySummaryFragment;

public final class FreewayTollSummaryCallback implements OneArgFunction {
    public final int $callbackType;
    public final FreewayTollInquirySummaryFragment fragment;
    public final CarPlateNumber carPlateNumber;

    public FreewayTollSummaryCallback(FreewayTollInquirySummaryFragment fragment, CarPlateNumber carPlateNumber, int i) {
        this.$callbackType = i;
        this.fragment = fragment;
        this.carPlateNumber = carPlateNumber;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$callbackType;
        // Type 0 passes an InquiryResponse to the success handler. Any other value, including
        // negatives, passes a MenuEvent to the failure handler. A mismatched argument throws
        // ClassCastException, and the handler's return value is returned as is.
        if (i == 0) {
            CarPlateNumber carPlateNumber = this.carPlateNumber;
            return FreewayTollInquirySummaryFragment.onSummaryInquirySuccess(this.fragment, carPlateNumber, (InquiryResponse) obj);
        } else {
            CarPlateNumber carPlateNumber2 = this.carPlateNumber;
            return FreewayTollInquirySummaryFragment.onSummaryInquiryFailure(this.fragment, carPlateNumber2, (MenuEvent) obj);
        }
    }
}
