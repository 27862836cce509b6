package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the bill rows of the result lists: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class BillRowBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final BillRowBindingInflater INSTANCE = new BillRowBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return BillRowBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
