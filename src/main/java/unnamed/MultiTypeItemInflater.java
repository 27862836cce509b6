package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the multi-type rows: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class MultiTypeItemInflater implements Function3<Object, Object, Object, Object> {
    public static final MultiTypeItemInflater INSTANCE = new MultiTypeItemInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return MultiTypeItemBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
