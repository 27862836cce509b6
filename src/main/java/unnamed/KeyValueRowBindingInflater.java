package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the key-value rows of the result lists: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class KeyValueRowBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final KeyValueRowBindingInflater INSTANCE = new KeyValueRowBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return KeyValueRowBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
