/*
 * Exposes a three-argument inflate function as the shared INSTANCE. It inflates
 * component_input_card with the given inflater and parent, attaches the view only when the flag is
 * true, and returns the binding built from the inflated view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ComponentInputCardInflater extends FunctionReference implements Function3 {
    public static final ComponentInputCardInflater INSTANCE = new ComponentInputCardInflater(3, CardInputBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/ComponentInputCardBinding;", 0);

    public ComponentInputCardInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        layoutInflater.getClass();
        // Inflating with attach false and then adding the view by hand makes the returned view the
        // inflated root itself, not the parent.
        View v = layoutInflater.inflate(ResourceIds.component_input_card, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(v);
        }
        return ComponentInputCardBinding.bind(v);
    }
}
