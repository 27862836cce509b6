/*
 * Inflates the violation-type row layout and builds its RowViolationTypeBinding as a
 * three-argument function taking a LayoutInflater, a parent ViewGroup and an attach flag. invoke
 * looks up each required child view in turn and throws, with the missing view's resource name, if
 * any lookup fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class ViolationRowInflater
extends FunctionRef
implements ThreeArgFunction {
    /**
     * Arity 3 plus the target's name and JVM signature describe the binding's static inflate
     * method that this object refers to.
     */
    public static final ViolationRowInflater INSTANCE = new ViolationRowInflater(3, RowViolationTypeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowViolationTypeBinding;", 0);

    public ViolationRowInflater(int n, Class owner, String name, String signature, int flags) {
        super(n, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        boolean bl = (Boolean) o2;
        layoutInflater.getClass();
        // Always inflates unattached and adds the view itself when the flag is true, so the parent
        // supplies layout parameters either way.
        View view = layoutInflater.inflate(R.layout.row_violation_type, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        // id of the view being looked up, reported if it is missing
        int id = R.id.badgeTv;
        AppCompatTextView badgeTv = (AppCompatTextView) CommonUtils.findChildViewById(view, id);
        // Each nested check sets id first, so on failure id names the first view that was not
        // found.
        if (badgeTv != null) {
            id = R.id.keyTv;
            AppCompatTextView keyTv = (AppCompatTextView) CommonUtils.findChildViewById(view, id);
            if (keyTv != null) {
                id = R.id.radioBtn;
                AppCompatRadioButton radioBtn = (AppCompatRadioButton) CommonUtils.findChildViewById(view, id);
                if (radioBtn != null) {
                    id = R.id.valueTv;
                    AppCompatTextView valueTv = (AppCompatTextView) CommonUtils.findChildViewById(view, id);
                    if (valueTv != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        // The root RelativeLayout fills both the first and the last constructor
                        // slots.
                        return new RowViolationTypeBinding(root, badgeTv, keyTv, radioBtn, valueTv, root);
                    }
                }
            }
        }
        BindingExceptions.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
