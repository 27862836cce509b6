/*
 * A single shared stateless instance serves wherever a Function1 from LayoutInflater to
 * ChangePinBinding is expected, and each invoke returns a new binding.
 */
package unnamed;

import android.view.LayoutInflater;

/**
 * Inflates the Kahroba PIN change.
 */
public final class ChangePinBinder implements kotlin.jvm.functions.Function1<LayoutInflater, ChangePinBinding> {
    public static final ChangePinBinder INSTANCE = new ChangePinBinder();

    @Override
    public ChangePinBinding invoke(LayoutInflater inflater) {
        return ChangePinBinding.inflate(inflater);
    }
}
