/*
 * Inflates the enter-password bottom sheet and binds its keypad views, acting as a one-argument
 * function from a LayoutInflater to a BottomSheetEnterPasswordBinding. invoke inflates the layout
 * without a parent, finds the numpad container, then looks up each required child inside it in a
 * fixed order, with one nested check per view. When every view is found, they are passed to
 * PasswordKeypadBinding and wrapped together with the root. The first missing view stops the
 * search and is reported by its resource name through BindingExceptions. The row layouts, the
 * password row and the lock icon are only checked for presence and are not kept in the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class EnterPasswordBottomSheetBindingInflater extends FunctionReferenceBase implements SingleArgCallback { 

    /**
     * Shared instance to pass wherever an inflate function is expected. The class, name and
     * signature arguments identify the static inflate method of BottomSheetEnterPasswordBinding
     * that this function corresponds to.
     */
    public static final EnterPasswordBottomSheetBindingInflater INFLATER = new EnterPasswordBottomSheetBindingInflater(1, BottomSheetEnterPasswordBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lir/elrira/ghabzino/databinding/BottomSheetEnterPasswordBinding;", 0);

    /**
     * Passes all five values straight to FunctionReferenceBase; this class adds no state of its
     * own.
     */
    public EnterPasswordBottomSheetBindingInflater(int i, Class<?> cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    /**
     * Either builds a complete binding or reports the first missing view; it never returns a
     * partly filled binding.
     */
    @Override
    public Object invoke(Object obj) {
        // The argument must be a LayoutInflater. The getClass call throws a NullPointerException
        // on null before any inflation happens.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        layoutInflater.getClass();
        // Inflating with a null root and attachToRoot false returns the layout's own top view,
        // unattached; that view later becomes the binding's root RelativeLayout.
        View rootView = layoutInflater.inflate(LayoutIds.bottom_sheet_enter_password, null, false);
        // The numpad container is checked first because every keypad child is searched for inside
        // it, not in the whole sheet.
        int id = ViewIds.numpadComponent;
        View numpadView = CommonUtils.findChildViewById(rootView, id);
        // When the container is missing, control skips straight to the final report, which names
        // the numpad id using the root's resources.
        if (numpadView != null) {
            // holds the id of the child currently looked up, reported if it is missing
            int childId = ViewIds.backSpaceTv;
            // The checks run in a fixed order, so only the first missing view is reported even
            // when several are absent. backSpaceTv is cast to an image view, and a view of another
            // type at that id fails with ClassCastException instead of the missing-view report.
            AppCompatImageView appCompatImageView = (AppCompatImageView) CommonUtils.findChildViewById(numpadView, childId);
            if (appCompatImageView != null) {
                childId = ViewIds.descriptionTv;
                AppCompatTextView appCompatTextView = (AppCompatTextView) CommonUtils.findChildViewById(numpadView, childId);
                if (appCompatTextView != null) {
                    // The lookups follow the id names in alphabetical order, so the digits come as
                    // eight, five, four, nine and so on. This order only decides which missing
                    // view is reported first.
                    childId = ViewIds.eightTv;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) CommonUtils.findChildViewById(numpadView, childId);
                    if (appCompatTextView2 != null) {
                        // fingerPrintTv is also looked up as an image view, not a text view, so a
                        // text view at that id would fail the cast.
                        childId = ViewIds.fingerPrintTv;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) CommonUtils.findChildViewById(numpadView, childId);
                        if (appCompatImageView2 != null) {
                            childId = ViewIds.firstRowLl;
                            // The first row layout only has to exist; it is not passed to the
                            // binding. The same applies to the fourth row, the lock icon, the
                            // password row and the second and third rows.
                            if ((LinearLayout) CommonUtils.findChildViewById(numpadView, childId) != null) {
                                childId = ViewIds.fiveTv;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) CommonUtils.findChildViewById(numpadView, childId);
                                if (appCompatTextView3 != null) {
                                    childId = ViewIds.forgetTv;
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) CommonUtils.findChildViewById(numpadView, childId);
                                    if (appCompatTextView4 != null) {
                                        childId = ViewIds.fourTv;
                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) CommonUtils.findChildViewById(numpadView, childId);
                                        if (appCompatTextView5 != null) {
                                            childId = ViewIds.fourthLl;
                                            if ((LinearLayout) CommonUtils.findChildViewById(numpadView, childId) != null) {
                                                childId = ViewIds.lockIv;
                                                if ((AppCompatImageView) CommonUtils.findChildViewById(numpadView, childId) != null) {
                                                    childId = ViewIds.nineTv;
                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) CommonUtils.findChildViewById(numpadView, childId);
                                                    if (appCompatTextView6 != null) {
                                                        childId = ViewIds.oneTv;
                                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) CommonUtils.findChildViewById(numpadView, childId);
                                                        if (appCompatTextView7 != null) {
                                                            // p1 to p4 are image views, and they are kept in the
                                                            // binding in this order.
                                                            childId = ViewIds.p1;
                                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) CommonUtils.findChildViewById(numpadView, childId);
                                                            if (appCompatImageView4 != null) {
                                                                childId = ViewIds.p2;
                                                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) CommonUtils.findChildViewById(numpadView, childId);
                                                                if (appCompatImageView5 != null) {
                                                                    childId = ViewIds.p3;
                                                                    AppCompatImageView appCompatImageView6 = (AppCompatImageView) CommonUtils.findChildViewById(numpadView, childId);
                                                                    if (appCompatImageView6 != null) {
                                                                        childId = ViewIds.p4;
                                                                        AppCompatImageView appCompatImageView7 = (AppCompatImageView) CommonUtils.findChildViewById(numpadView, childId);
                                                                        if (appCompatImageView7 != null) {
                                                                            childId = ViewIds.passwordLl;
                                                                            if ((LinearLayout) CommonUtils.findChildViewById(numpadView, childId) != null) {
                                                                                // The numpad container itself becomes the keypad
                                                                                // binding's root, so it must be a RelativeLayout or
                                                                                // this cast throws ClassCastException.
                                                                                RelativeLayout relativeLayout = (RelativeLayout) numpadView;
                                                                                childId = ViewIds.secondRowLl;
                                                                                if ((LinearLayout) CommonUtils.findChildViewById(numpadView, childId) != null) {
                                                                                    childId = ViewIds.sevenTv;
                                                                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) CommonUtils.findChildViewById(numpadView, childId);
                                                                                    if (appCompatTextView8 != null) {
                                                                                        childId = ViewIds.sixTv;
                                                                                        AppCompatTextView appCompatTextView9 = (AppCompatTextView) CommonUtils.findChildViewById(numpadView, childId);
                                                                                        if (appCompatTextView9 != null) {
                                                                                            childId = ViewIds.thirdRowLl;
                                                                                            if ((LinearLayout) CommonUtils.findChildViewById(numpadView, childId) != null) {
                                                                                                childId = ViewIds.threeTv;
                                                                                                AppCompatTextView appCompatTextView10 = (AppCompatTextView) CommonUtils.findChildViewById(numpadView, childId);
                                                                                                if (appCompatTextView10 != null) {
                                                                                                    childId = ViewIds.titleTv;
                                                                                                    AppCompatTextView appCompatTextView11 = (AppCompatTextView) CommonUtils.findChildViewById(numpadView, childId);
                                                                                                    if (appCompatTextView11 != null) {
                                                                                                        childId = ViewIds.twoTv;
                                                                                                        AppCompatTextView appCompatTextView12 = (AppCompatTextView) CommonUtils.findChildViewById(numpadView, childId);
                                                                                                        if (appCompatTextView12 != null) {
                                                                                                            // zeroTv is the last required view; once it is
                                                                                                            // found, every lookup has succeeded.
                                                                                                            childId = ViewIds.zeroTv;
                                                                                                            AppCompatTextView appCompatTextView13 = (AppCompatTextView) CommonUtils.findChildViewById(numpadView, childId);
                                                                                                            if (appCompatTextView13 != null) {
                                                                                                                // Reached only after all lookups succeed. The
                                                                                                                // argument order must match the
                                                                                                                // PasswordKeypadBinding constructor's parameters,
                                                                                                                // and the inflated top view is cast to
                                                                                                                // RelativeLayout to serve as the sheet's root.
                                                                                                                return new BottomSheetEnterPasswordBinding((RelativeLayout) rootView, new PasswordKeypadBinding(relativeLayout, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatImageView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13));
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any failed child lookup falls through all the open blocks to this point.
            // getResourceName turns childId into its resource name, resolved through the numpad's
            // resources.
            BindingExceptions.throwNullPointer("Missing required view with ID: ".concat(numpadView.getResources().getResourceName(childId)));
            // This null is returned only if the helper returns instead of throwing.
            return null;
        }
        // Reports the missing numpad itself using id, because childId is never set on this path.
        BindingExceptions.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
