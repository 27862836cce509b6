/*
 * Wraps the static RowTopUpInternetPackageFirstRowBinding.inflate as a three-argument function
 * object. It takes a LayoutInflater, a parent ViewGroup and an attach flag, and returns the
 * binding from that call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class TopUpInternetPackageFirstRowBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final TopUpInternetPackageFirstRowBindingInflater INSTANCE = new TopUpInternetPackageFirstRowBindingInflater(3, RowTopUpInternetPackageFirstRowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowTopUpInternetPackageFirstRowBinding;", 0);

    public TopUpInternetPackageFirstRowBindingInflater(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup group = (ViewGroup) p1;
        // Unboxing throws NullPointerException if p2 is null.
        boolean z = (Boolean) p2;
        return RowTopUpInternetPackageFirstRowBinding.inflate(inflater, group, z);
    }
}
