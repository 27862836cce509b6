package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the freeway rows of the result lists: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class FreewayRowBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final FreewayRowBindingInflater INSTANCE = new FreewayRowBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return FreewayRowBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
