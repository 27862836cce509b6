package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the suggestion rows of the result lists: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class SuggestionRowBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final SuggestionRowBindingInflater INSTANCE = new SuggestionRowBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return SuggestionRowBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
