/*
 * Adapts a one-argument callback that receives a Boolean to one of three static switch handlers on
 * FixedLineBillResultFragment, chosen by the variant fixed at construction.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.result.FixedLineBillResultFragment;

public final class FixedLineBillToggleHandler implements OneArgFunction {
    public final FixedLineBillResultFragment fragment;
    public final int variant;

    public FixedLineBillToggleHandler(FixedLineBillResultFragment fixedLineBillResultFragment, int i) {
        this.variant = i;
        this.fragment = fixedLineBillResultFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        FixedLineBillResultFragment fragment = this.fragment;
        // Unboxing means a null argument throws NullPointerException and a non-Boolean throws
        // ClassCastException before any handler runs.
        boolean checked = (Boolean) obj;
        switch (variant) {
            case 0:
                return FixedLineBillResultFragment.onFirstSwitchChanged(fragment, checked);
            case 1:
                return FixedLineBillResultFragment.onSecondSwitchChanged(fragment, checked);
            // Any variant other than 0 or 1, such as 2 or -1, reaches the third handler.
            default:
                return FixedLineBillResultFragment.onThirdSwitchChanged(fragment, checked);
        }
    }
}
