/*
 * A single shared instance that inflates the mobile insurance plans layout.
 */
package unnamed;

import android.view.LayoutInflater;

/**
 * Inflates the mobile insurance plans.
 */
public final class MobileInsurancePlansBinder implements OneArgFunction {
    public static final MobileInsurancePlansBinder instance = new MobileInsurancePlansBinder();

    @Override
    public Object invoke(Object inflater) {
        // The argument must be a LayoutInflater, or the cast throws.
        return MobileInsurancePlansBinding.inflate((LayoutInflater) inflater);
    }
}
