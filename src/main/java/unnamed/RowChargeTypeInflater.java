/*
 * Inflates the row_charge_type layout and wraps its root text view in a RowChargeTypeBinding,
 * exposing this as a three-argument function through the shared INSTANCE.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

public final class RowChargeTypeInflater extends FunctionReference implements Function3 {

    /**
     * Arity 3 matches invoke's three arguments; the owner, name and descriptor identify the
     * binding's static inflate method.
     */
    public static final RowChargeTypeInflater INSTANCE = new RowChargeTypeInflater(3, RowChargeTypeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/app/databinding/RowChargeTypeBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // The layout is inflated without attaching, and added to the parent afterwards only when
        // attachToParent is true.
        View view = inflater.inflate(ResourceIds.row_charge_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        if (view != null) {
            // The cast requires the layout root to be an AppCompatTextView; that one view fills
            // both binding fields.
            AppCompatTextView textView = (AppCompatTextView) view;
            return new RowChargeTypeBinding(textView, textView);
        }
        // Reached only if inflation produced no view.
        GeneralHelper.throwNullParameter("rootView");
        return null;
    }

    public RowChargeTypeInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
