package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the title row of the payment form: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class TitleInflater implements i02 {
    public static final TitleInflater INSTANCE = new TitleInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return TitleHolder.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
