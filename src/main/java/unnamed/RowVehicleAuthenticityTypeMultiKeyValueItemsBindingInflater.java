/*
 * A function object that inflates the multi key-value row layout into its binding. invoke takes an
 * inflater, a parent and an attach flag; it inflates without attaching and adds the view to the
 * parent only when asked. It then looks up the required child views in a fixed order and builds
 * the binding around the root card view. If a lookup fails, it throws with the resource name of
 * the missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class RowVehicleAuthenticityTypeMultiKeyValueItemsBindingInflater extends FunctionReferenceBase implements Function3 {
    /**
     * INSTANCE has arity 3, matching the inflater, parent and attach flag.
     */
    public static final RowVehicleAuthenticityTypeMultiKeyValueItemsBindingInflater INSTANCE = new RowVehicleAuthenticityTypeMultiKeyValueItemsBindingInflater(3, RowVehicleAuthenticityTypeMultiKeyValueItemsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowVehicleAuthenticityTypeMultiKeyValueItemsBinding;", 0);

    public RowVehicleAuthenticityTypeMultiKeyValueItemsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        layoutInflater.getClass();
        // Inflating with attachToRoot false returns the row view itself rather than the parent, so
        // the binding's root is that view even when it is added afterwards.
        View inflate = layoutInflater.inflate(ResourceIds.row_vehicle_authenticity_type_multi_key_value_items, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Holds the id of the view being looked up, so a missing one can be reported.
        int i = ViewIds.detailsTv;
        AppCompatTextView appCompatTextView = (AppCompatTextView) CommonUtils.findChildViewById(inflate, i);
        if (appCompatTextView != null) {
            i = ViewIds.keyValueItemsRv;
            RecyclerView recyclerView = (RecyclerView) CommonUtils.findChildViewById(inflate, i);
            if (recyclerView != null) {
                i = ViewIds.rowTechnicalInspectionRootRl;
                RelativeLayout relativeLayout = (RelativeLayout) CommonUtils.findChildViewById(inflate, i);
                if (relativeLayout != null) {
                    i = ViewIds.titleTv;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) CommonUtils.findChildViewById(inflate, i);
                    if (appCompatTextView2 != null) {
                        return new RowVehicleAuthenticityTypeMultiKeyValueItemsBinding((MaterialCardView) inflate, appCompatTextView, recyclerView, appCompatTextView2);
                    }
                }
            }
        }
        // i still holds the last id tried, so the message names the first missing view; for
        // example, if detailsTv is found but keyValueItemsRv is not, keyValueItemsRv is reported.
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
