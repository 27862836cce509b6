/*
 * Forwards text changes from the insurance inquiry screen to its fragment. Type 0 sends the new
 * string to onUniqueInsuranceTextChanged, and any other type sends it to onInputTextChanged. Both
 * calls get the stored fragment and the string, and their result is returned unchanged.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.ThirdPartyInsuranceInquiryFragment;

public final class ThirdPartyInsuranceAction implements OneArgFunction {
    public final int type;
    public final ThirdPartyInsuranceInquiryFragment fragment;

    public ThirdPartyInsuranceAction(ThirdPartyInsuranceInquiryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        ThirdPartyInsuranceInquiryFragment thirdPartyInsuranceInquiryFragment = this.fragment;
        // The cast runs before the switch, so a non-String argument fails with ClassCastException
        // whatever the type.
        String it = (String) obj;
        switch (type) {
            case 0:
                return ThirdPartyInsuranceInquiryFragment.onUniqueInsuranceTextChanged(thirdPartyInsuranceInquiryFragment, it);
            default:
                return ThirdPartyInsuranceInquiryFragment.onInputTextChanged(thirdPartyInsuranceInquiryFragment, it);
        }
    }
}
