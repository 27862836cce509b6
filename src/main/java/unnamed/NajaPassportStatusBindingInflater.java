/*
 * Inflates the has-not-passport result row and binds it. The layout is inflated unattached and
 * added to the parent only when the flag asks. Three text views and a RelativeLayout are then
 * looked up by ID, and the root and the text views are wrapped in a
 * RowNajiPassportStatusResultTypeHasNotPassportBinding. The shared INSTANCE serves every caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class NajaPassportStatusBindingInflater implements TriFunction {
    public static final NajaPassportStatusBindingInflater INSTANCE = new NajaPassportStatusBindingInflater(3, RowNajiPassportStatusResultTypeHasNotPassportBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowNajiPassportStatusResultTypeHasNotPassportBinding;", 0);

    /**
     * The arguments are not stored, so the instance behaves the same whatever they are.
     */
    public NajaPassportStatusBindingInflater(int i, Class c, String s, String s1, int i1) {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing throws NullPointerException if the third argument is null.
        boolean attachToParent = (Boolean) obj3;
        // Inflating with attach false returns the row's own root even when the caller asked to
        // attach, which the next step then does by hand.
        View inflate = layoutInflater.inflate(LayoutResources.row_naji_passport_status_result_type_has_not_passport, viewGroup,
                false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // i is reassigned before each lookup, so when one returns null it still holds the missing
        // view's ID for the message below.
        int i = IdResources.detailsTv;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(
                inflate,
                i);
        if (appCompatTextView != null) {
            i = IdResources.messageTv;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(
                    inflate,
                    i);
            if (appCompatTextView2 != null) {
                i = IdResources.rowTechnicalInspectionRootRl;
                // This layout only has to exist; it is not passed to the binding.
                if (((RelativeLayout) ViewBindings.findChildViewById(inflate,
                        i)) != null) {
                    i = IdResources.titleTv;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(
                            inflate,
                            i);
                    if (appCompatTextView3 != null) {
                        // The root is cast to MaterialCardView, so a layout with another root type
                        // throws ClassCastException here.
                        return new RowNajiPassportStatusResultTypeHasNotPassportBinding((MaterialCardView) inflate,
                                appCompatTextView, appCompatTextView2, appCompatTextView3);
                    }
                }
            }
        }
        // The message ends with the resource name of the first missing view, e.g. one ending in
        // id/titleTv.
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources()
                .getResourceName(i)));
        return null;
    }
}
