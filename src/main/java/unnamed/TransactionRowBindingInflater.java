package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the transaction rows of the result lists: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class TransactionRowBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final TransactionRowBindingInflater INSTANCE = new TransactionRowBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return TransactionRowBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
