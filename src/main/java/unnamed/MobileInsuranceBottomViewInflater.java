/*
 * A function object that inflates the mobile insurance input bottom-view layout from a
 * LayoutInflater and wraps it in its generated binding. The shared INSTANCE passes FunctionRef the
 * arity, owner class, name and JVM signature of the binding's inflate method.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MobileInsuranceBottomViewInflater extends FunctionRef implements OneArgFunction {
    public static final MobileInsuranceBottomViewInflater INSTANCE = new MobileInsuranceBottomViewInflater(1,
            FragmentMobileInsuranceInputBottomViewBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lir/elrira/ghabzino/databinding/FragmentMobileInsuranceInputBottomViewBinding;",
            0);

    public MobileInsuranceBottomViewInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object argument) {
        LayoutInflater inflater = (LayoutInflater) argument;
        // A null parent with attach set to false leaves the view detached. The root is cast to
        // RecyclerView and passed as both the root and the single child, so any other root type
        // throws ClassCastException.
        View view = inflater.inflate(LayoutIds.fragment_mobile_insurance_input_bottom_view, null, false);
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            return new FragmentMobileInsuranceInputBottomViewBinding(recyclerView, recyclerView);
        }
        // A null root goes to BindingExceptions.throwNullPointer; the null return runs only if
        // that call returns.
        BindingExceptions.throwNullPointer("rootView");
        return null;
    }
}
