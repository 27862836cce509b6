/*
 * Untyped one-argument function, shared through instance, that inflates ImeiContentBinding.
 */
package unnamed;

import android.view.LayoutInflater;

/**
 * Inflates the IMEI code screen.
 */
public final class ImeiCodeBinder implements OneArgFunction {
    public static final ImeiCodeBinder instance = new ImeiCodeBinder();

    @Override
    public Object invoke(Object inflater) {
        // Any argument but a LayoutInflater fails this cast.
        return ImeiContentBinding.inflate((LayoutInflater) inflater);
    }
}
