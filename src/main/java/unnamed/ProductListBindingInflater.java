package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the top-up product filters row: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class ProductListBindingInflater implements TriFunction {
    public static final ProductListBindingInflater INSTANCE = new ProductListBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return ProductListBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
