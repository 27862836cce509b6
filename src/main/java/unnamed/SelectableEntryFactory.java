package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the selectable extra-info entries: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class SelectableEntryFactory implements Function3<Object, Object, Object, Object> {
    public static final SelectableEntryFactory INSTANCE = new SelectableEntryFactory();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return ExtraInfoBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
