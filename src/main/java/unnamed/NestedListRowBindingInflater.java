package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the nested-list rows of the result lists: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class NestedListRowBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final NestedListRowBindingInflater INSTANCE = new NestedListRowBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return NestedListRowBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
