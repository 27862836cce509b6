/*
 * Inflates the bill-payment input row and wraps it in a BillPaymentInputBinding. invoke casts its
 * three untyped arguments to an inflater, a parent and an attach flag, inflates the layout without
 * attaching it, then adds it to the parent itself when asked. It then looks up the nested views
 * one at a time inside the billPaymentComponent, and each lookup must succeed before the next is
 * tried. The first missing view is reported by its resource name through
 * GeneralHelper.throwNullPointer. A complete lookup returns the RelativeLayout root together with
 * a BillPaymentBinding built from the nested component.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class BillPaymentInputInflater implements Function3<Object, Object, Object, Object> {
    /**
     * Shared instance; the constructor stores none of its arguments, so the values passed here do
     * not change what invoke does.
     */
    public static final BillPaymentInputInflater INSTANCE = new BillPaymentInputInflater(3, BillPaymentInputBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/billapp/databinding/RowInAppPaymentInputTypeBillBinding;", 0);

    public BillPaymentInputInflater(int arity, Class owner, String name, String signature, int flags) {
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = ((Boolean) attachArg).booleanValue();

        // Passing false makes inflate return the layout's own root rather than the parent, while
        // the parent still supplies layout params; attaching is done separately below.
        View root = inflater.inflate(ResourceIds.row_in_app_payment_input_type_bill, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }

        // id always holds the id of the lookup being tried, so the error paths below can name
        // whichever view was missing.
        int id = ViewIds.billPaymentComponent;
        View billPayment = CommonUtils.findChildViewById(root, id);
        if (billPayment != null) {
            id = ViewIds.billInfoComponent;
            View child = CommonUtils.findChildViewById(billPayment, id);
            if (child != null) {
                BillInfoBinding billInfo = BillInfoBinding.bind(child);
                id = ViewIds.passwordInputComponent;
                child = CommonUtils.findChildViewById(billPayment, id);
                if (child != null) {
                    AmountSummaryBinding passwordInput = AmountSummaryBinding.bind(child);
                    id = ViewIds.passwordLl;
                    LinearLayout passwordLayout = (LinearLayout) CommonUtils.findChildViewById(billPayment, id);
                    if (passwordLayout != null) {
                        id = ViewIds.payBillBtnComponent;
                        child = CommonUtils.findChildViewById(billPayment, id);
                        if (child != null) {
                            AppCompatButton payButton = (AppCompatButton) child;
                            // The same button is passed as both the root and the button view; the
                            // third argument is 0 here and 1 for the OTP button below.
                            ButtonViewBinding payBill = new ButtonViewBinding(payButton, payButton, 0);
                            id = ViewIds.paymentStatusComponent;
                            child = CommonUtils.findChildViewById(billPayment, id);
                            if (child != null) {
                                ButtonStatusBinding paymentStatus = ButtonStatusBinding.bindStatus(child);
                                id = ViewIds.remainingTimeTv;
                                AppCompatTextView remainingTime = (AppCompatTextView) CommonUtils.findChildViewById(billPayment, id);
                                if (remainingTime != null) {
                                    id = ViewIds.sendOtpBtnComponent;
                                    child = CommonUtils.findChildViewById(billPayment, id);
                                    if (child != null) {
                                        AppCompatButton otpButton = (AppCompatButton) child;
                                        ButtonViewBinding sendOtp = new ButtonViewBinding(otpButton, otpButton, 1);
                                        BillPaymentBinding billPaymentBinding = BillPaymentBinding.bind(billPayment);
                                        // The layout root must be a RelativeLayout, or this cast
                                        // throws ClassCastException.
                                        return new BillPaymentInputBinding((RelativeLayout) root, billPaymentBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when billPayment exists but one of its children does not; the name is
            // resolved through billPayment's resources, and null is returned only if
            // throwNullPointer returns.
            GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(billPayment.getResources().getResourceName(id)));
            return null;
        } else {
            // Reached when billPaymentComponent itself is missing from the inflated root.
            GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            return null;
        }
    }
}
