package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the title row of the payment form: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class TitleInflater implements Function3<Object, Object, Object, Object> {
    public static final TitleInflater INSTANCE = new TitleInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return TitleHolder.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
