package unnamed;

import android.view.LayoutInflater;

/**
 * Inflates the Kahroba PIN change.
 */
public final class ChangePinBinder implements OneArgFunction {
    public static final ChangePinBinder INSTANCE = new ChangePinBinder();

    @Override
    public Object invoke(Object inflater) {
        return ChangePinBinding.inflate((LayoutInflater) inflater);
    }
}
