/*
 * Five stored objects and a kind form a one-argument callback. With kind 0 the call casts the
 * stored objects to menu types and passes them, together with the incoming argument as a
 * MenuResult, to MenuFragment.handleResult. Any other kind returns c16.a and leaves the stored
 * objects untouched.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import ir.elrira.ghabzino.ui.base.BaseActivity;
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet;
import ir.elrira.ghabzino.ui.fragment.menu.MenuFragment;

import java.util.Map;

public final class OtpSheetAction implements Function1<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The stored objects must have the listed types in this order, and the argument
                // must be a MenuResult, or a cast here throws ClassCastException.
                return MenuFragment.handleResult((MenuState) this.first, (MenuState) this.second, (MenuState) this.third, (MenuCallback) this.fourth, (MenuFragment) this.fifth, (MenuResult) obj);
            default:
                // Kind 1, the Naji credential check's answer (the OTP sheet or the inquiry's
                // continuation), stands in InquiryUtilsApp.kt as InquiryUtils.onCredentialChecked.
                return c16.a;
        }
    }

    /**
     * Arguments are stored in the order given, and kind alone picks the branch in invoke.
     */
    public OtpSheetAction(Object first, Object second, Object third, Object fourth, Object fifth, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
