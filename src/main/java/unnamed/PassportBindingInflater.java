package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the passport list rows: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class PassportBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final PassportBindingInflater INSTANCE = new PassportBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return PassportListBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
