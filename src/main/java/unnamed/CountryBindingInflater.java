package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the country rows: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class CountryBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final CountryBindingInflater INSTANCE = new CountryBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return CountryViewBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
