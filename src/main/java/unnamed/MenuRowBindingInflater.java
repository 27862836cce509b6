package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the menu rows of the result lists: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class MenuRowBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final MenuRowBindingInflater INSTANCE = new MenuRowBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return IconTextRowBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
