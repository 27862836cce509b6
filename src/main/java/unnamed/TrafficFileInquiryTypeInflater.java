/*
 * Inflates the traffic-file inquiry-type row layout into a RowTrafficFileInquiryTypeBinding,
 * acting as a three-argument function (inflater, parent, attach) shaped like the binding's inflate
 * method. The layout is always inflated detached and is added to the parent only when attach is
 * true. Four child views are looked up in order: badge, info list, key text and radio button. The
 * first missing one ends the chain, and its resource name is reported through GeneralHelper.fail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class TrafficFileInquiryTypeInflater extends FunctionRef
        implements TriFunction {

    /**
     * Shared instance that describes the binding's static inflate with arity 3.
     */
    public static final TrafficFileInquiryTypeInflater INSTANCE =
            new TrafficFileInquiryTypeInflater(3, RowTrafficFileInquiryTypeBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowTrafficFileInquiryTypeBinding;",
                    0);

    public TrafficFileInquiryTypeInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // getClass() makes a null inflater throw a NullPointerException before any work is done.
        inflater.getClass();

        View root = inflater.inflate(ResourceIds.row_traffic_file_inquiry_type, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        // id is reassigned before each lookup, so on failure it still holds the ID of the view
        // that was missing.
        int id = ViewIds.badgeTv;
        AppCompatTextView badge = (AppCompatTextView) CommonUtils.findChildViewById(root, id);

        if (badge != null) {
            id = ViewIds.infoRv;
            RecyclerView infoRv = (RecyclerView) CommonUtils.findChildViewById(root, id);

            if (infoRv != null) {
                id = ViewIds.keyTv;
                AppCompatTextView keyTv = (AppCompatTextView) CommonUtils.findChildViewById(root, id);

                if (keyTv != null) {
                    id = ViewIds.radioBtn;
                    AppCompatRadioButton radioBtn = (AppCompatRadioButton) CommonUtils.findChildViewById(root, id);

                    if (radioBtn != null) {
                        // The root RelativeLayout fills both the root slot and the last binding
                        // slot.
                        return new RowTrafficFileInquiryTypeBinding((RelativeLayout) root, badge, infoRv, keyTv, radioBtn, (RelativeLayout) root);
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the method yields null if fail returns.
        String resourceName = root.getResources().getResourceName(id);
        GeneralHelper.fail("Missing required view with ID: " + resourceName);

        return null;
    }
}
