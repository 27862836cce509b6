/*
 * Inflates the phone-number entry layout and wraps it in a FragmentEnterPhoneNumberBinding, acting
 * as a three-argument function that takes a LayoutInflater, a parent ViewGroup and an attach flag.
 * After inflating, invoke looks up each required child by id in a fixed order and, at the first
 * one not found, calls GeneralHelper.throwNullPointer with a message naming the missing resource.
 * Some children are only checked for presence; the button, country code container and text, phone
 * input and terms text are kept and passed to the binding. INFLATER is the shared instance, built
 * with arity 3 and the name and signature of the static inflate method.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentEnterPhoneNumberBindingInflater extends c12 implements Function3<Object, Object, Object, Object> {
    public static final FragmentEnterPhoneNumberBindingInflater INFLATER = new FragmentEnterPhoneNumberBindingInflater(3, FragmentEnterPhoneNumberBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/FragmentEnterPhoneNumberBinding;", 0);

    public FragmentEnterPhoneNumberBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o, Object p2, Object o2) {
        LayoutInflater p0 = (LayoutInflater) o;
        // Inflates without attaching, so the parent only supplies layout parameters; attaching is
        // done below only when the third argument is true.
        View root = p0.inflate(LayoutIds.fragment_enter_phone_number, (ViewGroup) p2, false);
        Object addToParent = o2;
        View view = root;
        // The parent must be non-null when the flag is true, since it is cast and added to
        // directly.
        if (((Boolean) addToParent).booleanValue()) {
            view = root;
            ViewGroup vg = (ViewGroup) p2;
            vg.addView(view);
        }
        // appLogoIv, and below arrowDownIv, the title and description texts, the toolbar and
        // phoneNumberInputLl, are only required to exist; their views are not kept.
        int n = ViewIds.appLogoIv;
        View childView = CommonUtils.findChildViewById(view, n);
        if (childView == null) {
            Resources res = view.getResources();
            // The resource name is looked up only on failure, to build the message.
            GeneralHelper.throwNullPointer("Missing required view with ID: " + res.getResourceName(n));
            return null;
        }
        n = ViewIds.arrowDownIv;
        childView = CommonUtils.findChildViewById(view, n);
        if (childView == null) {
            Resources res2 = view.getResources();
            GeneralHelper.throwNullPointer("Missing required view with ID: " + res2.getResourceName(n));
            return null;
        }
        n = ViewIds.confirmPhoneNumberBtn;
        childView = CommonUtils.findChildViewById(view, n);
        if (childView == null) {
            Resources res3 = view.getResources();
            GeneralHelper.throwNullPointer("Missing required view with ID: " + res3.getResourceName(n));
            return null;
        }
        // The same button fills both button slots of ButtonBinding.
        ButtonBinding vo = new ButtonBinding((AppCompatButton) childView, (AppCompatButton) childView, 0);
        n = ViewIds.countryCodeRl;
        childView = CommonUtils.findChildViewById(view, n);
        if (childView == null) {
            Resources res4 = view.getResources();
            GeneralHelper.throwNullPointer("Missing required view with ID: " + res4.getResourceName(n));
            return null;
        }
        RelativeLayout ho = (RelativeLayout) childView;
        n = ViewIds.countryCodeTv;
        childView = CommonUtils.findChildViewById(view, n);
        if (childView == null) {
            Resources res5 = view.getResources();
            GeneralHelper.throwNullPointer("Missing required view with ID: " + res5.getResourceName(n));
            return null;
        }
        AppCompatTextView countryCodeTv = (AppCompatTextView) childView;
        n = ViewIds.loginSignUpDescriptionTv;
        childView = CommonUtils.findChildViewById(view, n);
        if (childView == null) {
            Resources res6 = view.getResources();
            GeneralHelper.throwNullPointer("Missing required view with ID: " + res6.getResourceName(n));
            return null;
        }
        n = ViewIds.loginSignUpTitleTv;
        childView = CommonUtils.findChildViewById(view, n);
        if (childView == null) {
            Resources res7 = view.getResources();
            GeneralHelper.throwNullPointer("Missing required view with ID: " + res7.getResourceName(n));
            return null;
        }
        n = ViewIds.loginToolbarCl;
        childView = CommonUtils.findChildViewById(view, n);
        if (childView == null) {
            Resources res8 = view.getResources();
            GeneralHelper.throwNullPointer("Missing required view with ID: " + res8.getResourceName(n));
            return null;
        }
        n = ViewIds.phoneNumberInput;
        childView = CommonUtils.findChildViewById(view, n);
        if (childView == null) {
            Resources res9 = view.getResources();
            GeneralHelper.throwNullPointer("Missing required view with ID: " + res9.getResourceName(n));
            return null;
        }
        // The phone input is wrapped through PasswordInputBinding.bind rather than kept as a raw
        // view.
        PasswordInputBinding kp = PasswordInputBinding.bind(childView);
        n = ViewIds.phoneNumberInputLl;
        childView = CommonUtils.findChildViewById(view, n);
        if (childView == null) {
            Resources res10 = view.getResources();
            GeneralHelper.throwNullPointer("Missing required view with ID: " + res10.getResourceName(n));
            return null;
        }
        n = ViewIds.termsAndConditionsTv;
        childView = CommonUtils.findChildViewById(view, n);
        if (childView == null) {
            Resources res11 = view.getResources();
            GeneralHelper.throwNullPointer("Missing required view with ID: " + res11.getResourceName(n));
            return null;
        }
        // childView here is the terms-and-conditions text found last, and the root must be a
        // ConstraintLayout or the cast throws.
        return new FragmentEnterPhoneNumberBinding((ConstraintLayout) view, vo, ho, countryCodeTv, kp, (AppCompatTextView) childView);
    }
}
