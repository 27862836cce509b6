/*
 * Singleton three-argument function reference standing for ComponentReceiptResultBinding.inflate.
 * It inflates the receipt result layout from a LayoutInflater, adds it to the parent if asked, and
 * returns the binding for the inflated view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ReceiptBindingInflater extends FunctionReference implements ThreeArgFunction {
    /**
     * Arity 3, with the owner class, method name and JVM signature that describe the referenced
     * function.
     */
    public static final ReceiptBindingInflater INSTANCE = new ReceiptBindingInflater(3, ComponentReceiptResultBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/ComponentReceiptResultBinding;", 0);

    public ReceiptBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup group = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) obj3;
        // Inflates with attachToRoot set to false, so the call returns the new view rather than
        // the parent while the parent still supplies layout parameters. Attaching is done by hand
        // below.
        View view = inflater.inflate(ResourceIds.component_receipt_result, group, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            group.addView(view);
        }
        return ComponentReceiptResultBinding.bind(view);
    }
}
