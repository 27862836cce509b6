/*
 * Adapts a three-argument callback (a SingleSelectionItem and two Integers) to one of two static
 * selection handlers on BaseInputFragment, picked by the variant given at construction.
 */
package unnamed;

import ir.elrira.ghabzino.ui.base.BaseInputFragment;

public final class InputFragmentAction implements Function3 {
    public final int variant;
    public final BaseInputFragment fragment;

    public InputFragmentAction(BaseInputFragment baseInputFragment, int i) {
        this.variant = i;
        this.fragment = baseInputFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        BaseInputFragment fragment = this.fragment;
        SingleSelectionItem item = (SingleSelectionItem) obj;
        // Both Integers are unboxed, so a null in either position throws NullPointerException.
        int n = (Integer) obj2;
        int n2 = (Integer) obj3;
        switch (variant) {
            case 0:
                return BaseInputFragment.invokeSelection(fragment, item, n, n2);
            // Every variant except 0 routes here, not just 1.
            default:
                return BaseInputFragment.invokeSecondarySelection(fragment, item, n, n2);
        }
    }
}
