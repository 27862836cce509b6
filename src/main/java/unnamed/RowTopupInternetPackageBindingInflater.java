/*
 * Three-argument function object that unpacks the inflater, parent and attach flag and forwards
 * them to RowTopupInternetPackageBinding.inflate; INSTANCE carries arity 3 and that method's name
 * and JVM signature.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class RowTopupInternetPackageBindingInflater extends FunctionReference implements Function3<Object, Object, Object, Object> {
   public static final RowTopupInternetPackageBindingInflater INSTANCE = new RowTopupInternetPackageBindingInflater(3,
         RowTopupInternetPackageBinding.class, "inflate",
         "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowTopupInternetPackageBinding;",
         0);

   @Override
   public final Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Casts are unchecked: a wrong type throws ClassCastException, and a null attach flag throws
      // NullPointerException when unboxed.
      return RowTopupInternetPackageBinding.inflate((LayoutInflater)inflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
   }

   public RowTopupInternetPackageBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
