/*
 * Singleton one-argument function: invoke casts its argument to LayoutInflater and inflates the
 * insurance bottom binding without a parent.
 */
package unnamed;

import android.view.LayoutInflater;

/**
 * Inflates the mobile insurance bottom view.
 */
public final class BottomViewHolderBinder implements OneArgFunction {
    public static final BottomViewHolderBinder instance = new BottomViewHolderBinder();

    @Override
    public Object invoke(Object inflater) {
        return InsuranceBottomBinding.inflate((LayoutInflater) inflater);
    }
}
