/*
 * Shared function object that inflates the mobile-insurance owner-data layout and builds its view
 * binding. It looks up each required child in turn, binding the address and national-code
 * components as AmountSummaryBinding and the birthdate one as BirthdateInputBinding, then wraps
 * them with the root in a MobileInsuranceOwnerDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class MobileInsuranceOwnerDataInflater extends FunctionReference implements OneArgFunction {
    public static final MobileInsuranceOwnerDataInflater instance = new MobileInsuranceOwnerDataInflater(1, MobileInsuranceOwnerDataBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lir/elrira/ghabzino/databinding/FragmentMobileInsuranceEnterOwnerDataBinding;", 0);

    public MobileInsuranceOwnerDataInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        layoutInflater.getClass();
        int n;
        // Inflated with no parent and without attaching, so the caller decides where the root
        // goes.
        View root = layoutInflater.inflate(ResourceIds.fragment_mobile_insurance_enter_owner_data, null, false);
        // n always holds the ID currently being looked up, so on failure it names the first
        // missing view; for example, a missing birthdate component leaves n at
        // birthdateInputComponent.
        n = ViewIds.addressInputComponent;
        View child = CommonUtils.findChildViewById(root, n);
        if (child != null) {
            AmountSummaryBinding binding = AmountSummaryBinding.bind(child);
            n = ViewIds.birthdateInputComponent;
            child = CommonUtils.findChildViewById(root, n);
            if (child != null) {
                BirthdateInputBinding binding2 = BirthdateInputBinding.bind(child);
                n = ViewIds.descriptionTv;
                // descriptionTv is only checked for presence and is not passed into the binding.
                if ((AppCompatTextView) CommonUtils.findChildViewById(root, n) != null) {
                    n = ViewIds.nationalCodeInputComponent;
                    child = CommonUtils.findChildViewById(root, n);
                    if (child != null) {
                        AmountSummaryBinding amountSummaryBinding3 = AmountSummaryBinding.bind(child);
                        // The layout root must be a RelativeLayout or this cast throws
                        // ClassCastException.
                        return new MobileInsuranceOwnerDataBinding((RelativeLayout) root, binding, binding2, amountSummaryBinding3);
                    }
                }
            }
        }
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(n)));
        return null;
    }
}
