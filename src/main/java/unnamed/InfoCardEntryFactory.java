package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the info card entries: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class InfoCardEntryFactory implements i02 {
    public static final InfoCardEntryFactory INSTANCE = new InfoCardEntryFactory();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return BillInfoBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
