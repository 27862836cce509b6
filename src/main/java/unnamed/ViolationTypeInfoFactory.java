/*
 * Function reference that inflates the violation-type info row and wraps it in its binding, taking
 * the inflater, the parent and an attach-to-parent flag. INSTANCE is the shared reference.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

public final class ViolationTypeInfoFactory extends FunctionReferenceImpl implements Function3 {
    public static final ViolationTypeInfoFactory INSTANCE = new ViolationTypeInfoFactory(3, RowViolationTypeInfoItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowViolationTypeInfoItemBinding;", 0);

    public ViolationTypeInfoFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater)obj;
        boolean booleanValue = ((Boolean)obj3).booleanValue();

        layoutInflater.getClass();

        // Inflating with attach false and then adding the view by hand means the view returned is
        // the row itself rather than the parent.
        View view = layoutInflater.inflate(ResourceIds.row_violation_type_info_item, (ViewGroup)obj2, false);
        if (booleanValue) {
            ((ViewGroup)obj2).addView(view);
        }

        if (view != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) view;
            // The root view is itself the text view, so it fills both binding slots.
            return new RowViolationTypeInfoItemBinding(appCompatTextView, appCompatTextView);
        }
        // A null view is reported through throwNullPointer with the name rootView.
        GeneralHelper.throwNullPointer("rootView");
        return null;
    }
}
