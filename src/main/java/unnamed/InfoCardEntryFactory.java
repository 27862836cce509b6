package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the info card entries: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class InfoCardEntryFactory implements Function3<Object, Object, Object, Object> {
    public static final InfoCardEntryFactory INSTANCE = new InfoCardEntryFactory();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return BillInfoBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
