package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the second-password row of the payment form: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class SecondPasswordInflater implements Function3<Object, Object, Object, Object> {
    public static final SecondPasswordInflater INSTANCE = new SecondPasswordInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return SecondPasswordHolder.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
