package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the card expiry row of the payment form: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class CardInfoInflater implements Function3<Object, Object, Object, Object> {
    public static final CardInfoInflater INSTANCE = new CardInfoInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return DateHolder.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
