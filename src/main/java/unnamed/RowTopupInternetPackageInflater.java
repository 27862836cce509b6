/*
 * Singleton three-argument reference to RowTopupInternetPackageBinding.inflate, taking an
 * inflater, a parent group and an attach flag as untyped objects and casting each before the call.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class RowTopupInternetPackageInflater extends c12 implements Function3<Object, Object, Object, Object> {
    public static final RowTopupInternetPackageInflater instance = new RowTopupInternetPackageInflater(3, RowTopupInternetPackageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowTopupInternetPackageBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // A null third argument throws NullPointerException while unboxing.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // A null inflater fails here, before inflation starts.
        layoutInflater.getClass();
        return RowTopupInternetPackageBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }

    public RowTopupInternetPackageInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
