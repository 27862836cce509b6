package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the tax rows of the result lists: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class TaxRowBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final TaxRowBindingInflater INSTANCE = new TaxRowBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return TaxRowBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
