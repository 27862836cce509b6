package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the condition rows of the result lists: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class ConditionRowBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final ConditionRowBindingInflater INSTANCE = new ConditionRowBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return ConditionRowBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
