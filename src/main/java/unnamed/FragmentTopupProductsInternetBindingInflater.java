/*
 * Single-argument function object that casts its argument to LayoutInflater and returns
 * TopupProductsInternetBinding.inflate of it; INSTANCE is built with arity 1 and that method's
 * name and JVM signature.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;

public final class FragmentTopupProductsInternetBindingInflater extends c12 implements Function1<Object, Object> {
   public static final FragmentTopupProductsInternetBindingInflater INSTANCE = new FragmentTopupProductsInternetBindingInflater(1,
         TopupProductsInternetBinding.class, "inflate",
         "inflate(Landroid/view/LayoutInflater;)Lir/elrira/ghabzino/databinding/FragmentTopupProductsInternetBinding;",
         0);

   @Override
   public final Object invoke(Object inflater) {
      // Any argument that is not a LayoutInflater throws ClassCastException here.
      return TopupProductsInternetBinding.inflate((LayoutInflater)inflater);
   }

   public FragmentTopupProductsInternetBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
