/*
 * Wraps one of two static handlers of the water bill inquiry fragment as a one-argument callback,
 * and passes the stored fragment and map to that handler.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.inquiry.bills.WaterBillInquiryFragment;

import java.util.Map;

public final class BillSelectionCallback implements OneArgFunction {
    public final int variant;
    public final WaterBillInquiryFragment fragment;
    public final Map values;

    public BillSelectionCallback(WaterBillInquiryFragment waterBillInquiryFragment, Map map, int i) {
        this.variant = i;
        this.fragment = waterBillInquiryFragment;
        this.values = map;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 casts the argument to an inquiry output, and any other variant casts it to a
        // dialog configuration, so an argument of the wrong type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return WaterBillInquiryFragment.onInquirySuccess(this.fragment, this.values, (WaterBillInquiryOutput) obj);
            default:
                return WaterBillInquiryFragment.onInquiryDialog(this.fragment, this.values, (InquiryDialogConfig) obj);
        }
    }
}
