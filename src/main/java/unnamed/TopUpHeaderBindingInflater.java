package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the top-up list header: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class TopUpHeaderBindingInflater implements TriFunction {
    public static final TopUpHeaderBindingInflater INSTANCE = new TopUpHeaderBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return TopUpHeaderBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
