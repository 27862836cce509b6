package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the plain text rows of the result lists: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class TextItemBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final TextItemBindingInflater INSTANCE = new TextItemBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return TextItemBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
