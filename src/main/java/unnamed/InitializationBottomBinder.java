/*
 * Untyped one-argument function, shared through INSTANCE, that inflates InitPinBinding from the
 * inflater passed in.
 */
package unnamed;

import android.view.LayoutInflater;

/**
 * Inflates the Kahroba initialization bottom view.
 */
public final class InitializationBottomBinder implements OneArgFunction {
    public static final InitializationBottomBinder INSTANCE = new InitializationBottomBinder();

    @Override
    public Object invoke(Object inflater) {
        // A non-LayoutInflater argument throws ClassCastException.
        return InitPinBinding.inflate((LayoutInflater) inflater);
    }
}
