package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the CVV2 row of the payment form: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class CvvInflater implements Function3<Object, Object, Object, Object> {
    public static final CvvInflater INSTANCE = new CvvInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return CvvHolder.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
