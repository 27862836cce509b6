/*
 * Wraps RowSimpleDataBinding.inflate in a three-argument function object so the inflate step can
 * be passed around as a value; invoke unboxes the inflater, parent and attach flag and forwards
 * them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class InflateFunction extends MethodReference implements TriFunction {
    /**
     * One shared instance; the arity of 3 matches the three arguments that invoke unpacks.
     */
    public static final InflateFunction INSTANCE = new InflateFunction(3, RowSimpleDataBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowSimpleDataBinding;", 0);

    @Override
    public final Object invoke(Object inflaterObject, Object parentObject, Object attachObject) {
        LayoutInflater inflater = (LayoutInflater) inflaterObject;
        ViewGroup parent = (ViewGroup) parentObject;
        // Unboxing a null attach flag throws NullPointerException.
        boolean attachToParent = ((Boolean) attachObject).booleanValue();
        // getClass() throws NullPointerException on a null inflater, so the call fails before
        // inflation starts.
        inflater.getClass();
        return RowSimpleDataBinding.inflate(inflater, parent, attachToParent);
    }

    public InflateFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
