/*
 * Inflates the electricity bill summary layout and builds its binding through a shared
 * single-argument function-reference instance. It checks thirteen required children in a fixed
 * order. Only the two button bindings, the payment deadline and price text views, and the status
 * stamp are kept; the rest are only checked for presence. The first missing view ends the chain
 * and is reported by its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class ResultBillsElectricitySummaryInflater extends FunctionReference implements OneArgFunction {

    /**
     * The arity of 1 and the name and signature describe the binding's inflate method, which takes
     * a LayoutInflater.
     */
    public static final ResultBillsElectricitySummaryInflater INSTANCE = new ResultBillsElectricitySummaryInflater(1, FragmentResultBillsElectricitySummaryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lir/elrira/ghabzino/databinding/FragmentResultBillsElectricitySummaryBinding;", 0);

    public ResultBillsElectricitySummaryInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        // Throws a NullPointerException straight away if the inflater is null, before any
        // inflation happens.
        layoutInflater.getClass();
        // Inflated without a parent and not attached, so the root gets no layout params from a
        // parent until the caller adds it.
        View inflate = layoutInflater.inflate(ResourceIds.fragment_result_bills_electricity_summary, null, false);
        // holds the id of the view being looked up, for the error message
        int i = ViewIds.billDetailsBtnComponent;
        // Each lookup runs only if every earlier one found its view. Because i is reassigned just
        // before each lookup, it always names the view that failed.
        View findChildViewById2 = CommonUtils.findChildViewById(inflate, i);
        if (findChildViewById2 != null) {
            // Button components are wrapped with bindButtonTextAlt; the status stamp further down
            // is wrapped with bindStatus instead.
            ButtonStatusBinding bindButtonTextAlt = ButtonStatusBinding.bindButtonTextAlt(findChildViewById2);
            i = ViewIds.billDetailsLl;
            // Container and label views like this one are checked and then discarded.
            if (((RelativeLayout) CommonUtils.findChildViewById(inflate, i)) != null) {
                i = ViewIds.billDetailsTextTv;
                if (((AppCompatTextView) CommonUtils.findChildViewById(inflate, i)) != null) {
                    i = ViewIds.billImageBtnComponent;
                    View findChildViewById3 = CommonUtils.findChildViewById(inflate, i);
                    if (findChildViewById3 != null) {
                        ButtonStatusBinding bindButtonTextAlt2 = ButtonStatusBinding.bindButtonTextAlt(findChildViewById3);
                        i = ViewIds.billImageLl;
                        if (((RelativeLayout) CommonUtils.findChildViewById(inflate, i)) != null) {
                            i = ViewIds.billImageTextTv;
                            if (((AppCompatTextView) CommonUtils.findChildViewById(inflate, i)) != null) {
                                i = ViewIds.paymentDeadlineLl;
                                if (((LinearLayout) CommonUtils.findChildViewById(inflate, i)) != null) {
                                    i = ViewIds.paymentDeadlineTextTv;
                                    if (((AppCompatTextView) CommonUtils.findChildViewById(inflate, i)) != null) {
                                        i = ViewIds.paymentDeadlineTv;
                                        // Kept for the binding, along with priceTv further down.
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) CommonUtils.findChildViewById(inflate, i);
                                        if (appCompatTextView != null) {
                                            i = ViewIds.priceLl;
                                            if (((LinearLayout) CommonUtils.findChildViewById(inflate, i)) != null) {
                                                i = ViewIds.priceTextTv;
                                                if (((AppCompatTextView) CommonUtils.findChildViewById(inflate, i)) != null) {
                                                    i = ViewIds.priceTv;
                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) CommonUtils.findChildViewById(inflate, i);
                                                    if (appCompatTextView2 != null) {
                                                        i = ViewIds.statusStampComponent;
                                                        View findChildViewById4 = CommonUtils.findChildViewById(inflate, i);
                                                        if (findChildViewById4 != null) {
                                                            // The root must be a CardView. The binding gets both
                                                            // button bindings, the deadline and price text
                                                            // views, and the bound status stamp, in that order.
                                                            return new FragmentResultBillsElectricitySummaryBinding((CardView) inflate, bindButtonTextAlt, bindButtonTextAlt2, appCompatTextView, appCompatTextView2, ButtonStatusBinding.bindStatus(findChildViewById4));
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
        // Every failed lookup ends here; getResourceName turns the failing id into a readable
        // resource name for the message.
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
