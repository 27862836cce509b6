package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the price option rows: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class PriceOptionInflater implements Function3<Object, Object, Object, Object> {
    public static final PriceOptionInflater INSTANCE = new PriceOptionInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return PriceOptionBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
