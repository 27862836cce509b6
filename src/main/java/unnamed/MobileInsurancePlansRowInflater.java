/*
 * Inflates the row_mobile_insurance_plans layout through the shared three-argument INSTANCE and
 * attaches it to the parent only when the flag is true. It then checks, in a fixed order, that
 * each of eight required child views exists by id. Once all are found, it wraps the
 * ConstraintLayout root in a MobileInsurancePlansBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MobileInsurancePlansRowInflater extends FunctionReference implements Function3 {
    public static final MobileInsurancePlansRowInflater INSTANCE = new MobileInsurancePlansRowInflater(3, MobileInsurancePlansBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowMobileInsurancePlansBinding;", 0);

    public MobileInsurancePlansRowInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        layoutInflater.getClass();
        // Inflating with attach false and adding the view by hand keeps v as the inflated row, not
        // the parent.
        View v = layoutInflater.inflate(ResourceIds.row_mobile_insurance_plans, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(v);
        }
        // i is reassigned before each lookup, so when one returns null, i still holds the failing
        // id for the error below. Only the first missing view in this order is reported.
        int i = ViewIds.insuranceDetailsRv;
        RecyclerView recyclerView = (RecyclerView) CommonUtils.findChildViewById(v, i);
        if (recyclerView != null) {
            i = ViewIds.insuranceIconIv;
            AppCompatImageView appCompatImageView = (AppCompatImageView) CommonUtils.findChildViewById(v, i);
            if (appCompatImageView != null) {
                i = ViewIds.insurancePriceLl;
                LinearLayout linearLayout = (LinearLayout) CommonUtils.findChildViewById(v, i);
                if (linearLayout != null) {
                    i = ViewIds.insurancePriceTv;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) CommonUtils.findChildViewById(v, i);
                    if (appCompatTextView != null) {
                        i = ViewIds.insuranceTitleLl;
                        LinearLayout linearLayout2 = (LinearLayout) CommonUtils.findChildViewById(v, i);
                        if (linearLayout2 != null) {
                            i = ViewIds.insuranceTitleTv;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) CommonUtils.findChildViewById(v, i);
                            if (appCompatTextView2 != null) {
                                i = ViewIds.selectRb;
                                AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) CommonUtils.findChildViewById(v, i);
                                if (appCompatRadioButton != null) {
                                    i = ViewIds.topUpInternetPackageRl;
                                    RelativeLayout relativeLayout = (RelativeLayout) CommonUtils.findChildViewById(v, i);
                                    if (relativeLayout != null) {
                                        // The root is cast to ConstraintLayout, so a layout with
                                        // another top element throws ClassCastException here.
                                        return new MobileInsurancePlansBinding((ConstraintLayout) v);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the failing id into
        // a readable name for the message.
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
        return null;
    }
}
