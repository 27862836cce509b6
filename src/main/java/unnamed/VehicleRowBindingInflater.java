package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates the vehicle rows of the result lists: invoke takes the inflater, the parent and whether to attach to it.
 */
public final class VehicleRowBindingInflater implements Function3<Object, Object, Object, Object> {
    public static final VehicleRowBindingInflater INSTANCE = new VehicleRowBindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return VehicleRowBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
}
