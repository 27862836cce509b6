package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the summary row of the payment form: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class SummaryInflater implements Function3<Object, Object, Object, Object> {
    public static final SummaryInflater INSTANCE = new SummaryInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return SummaryHolder.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
