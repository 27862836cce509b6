package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the checkbox row of the payment form: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class CheckboxInflater implements Function3<Object, Object, Object, Object> {
    public static final CheckboxInflater INSTANCE = new CheckboxInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return CheckboxHolder.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
