/*
 * Adapts one of two static handlers on the bills result fragment to a single-argument callback;
 * each instance stores a service type id, the fragment and a selector, and invoke passes all three
 * on with its argument.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.result.BillsResultExtendedFragment;

public final class BillsResultFunction implements OneArgFunction {
    public final int classId;
    public final String serviceTypeId;
    public final BillsResultExtendedFragment fragment;

    public BillsResultFunction(String str, BillsResultExtendedFragment billsResultExtendedFragment, int i) {
        this.classId = i;
        this.serviceTypeId = str;
        this.fragment = billsResultExtendedFragment;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        // Selector 0 expects a BillOutput and any other value a MenuEvent; an argument of the
        // other type fails the cast.
        switch (this.classId) {
            case 0:
                BillsResultExtendedFragment fragment = this.fragment;
                return BillsResultExtendedFragment.handleBillImageDownloadSuccess(this.serviceTypeId, fragment, (BillOutput) obj);
            default:
                BillsResultExtendedFragment fragment2 = this.fragment;
                return BillsResultExtendedFragment.handleBillInquiryOtpFailure(this.serviceTypeId, fragment2, (MenuEvent) obj);
        }
    }
}
