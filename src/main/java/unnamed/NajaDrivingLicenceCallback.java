/*
 * Adapts the driving-licence inquiry fragment's static handlers to one-argument callbacks. Index 0
 * passes text to nationalIdTextChanged and 1 passes it to mobileNumberTextChanged. Any other index
 * passes a MenuEvent to reportInquiryStartFailure, and each call gets the stored fragment.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaDrivingLicenceStatusInquiryFragment;

public final class NajaDrivingLicenceCallback implements OneArgFunction {
    /**
     * Picks the handler branch, not a position in any list; every value other than 0 and 1 reaches
     * the same branch.
     */
    public final int index;
    public final NajaDrivingLicenceStatusInquiryFragment fragment;

    public NajaDrivingLicenceCallback(NajaDrivingLicenceStatusInquiryFragment najaDrivingLicenceStatusInquiryFragment, int i) {
        this.index = i;
        this.fragment = najaDrivingLicenceStatusInquiryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        NajaDrivingLicenceStatusInquiryFragment najaDrivingLicenceStatusInquiryFragment =
                this.fragment;
        // Each branch casts the argument, so a wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return NajaDrivingLicenceStatusInquiryFragment.nationalIdTextChanged(
                        najaDrivingLicenceStatusInquiryFragment,
                        (String) obj);
            case 1:
                return NajaDrivingLicenceStatusInquiryFragment.mobileNumberTextChanged(
                        najaDrivingLicenceStatusInquiryFragment,
                        (String) obj);
            default:
                return NajaDrivingLicenceStatusInquiryFragment.reportInquiryStartFailure(
                        najaDrivingLicenceStatusInquiryFragment,
                        (MenuEvent) obj);
        }
    }
}
