package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the scrolling text rows of the result lists: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class MarqueeTextBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final MarqueeTextBindingInflater INSTANCE = new MarqueeTextBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return MarqueeTextBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
