/*
 * Singleton one-argument reference to FragmentPaperBillBinding.inflate, letting callers pass the
 * inflate step around as a function value.
 */
package unnamed;

import android.view.LayoutInflater;

public final class PaperBillBindingInflater extends c12 implements OneArgFunction {
    public static final PaperBillBindingInflater instance = new PaperBillBindingInflater(1, FragmentPaperBillBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lir/elrira/ghabzino/databinding/FragmentPaperBillBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LayoutInflater or the cast throws.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // Fails fast with NullPointerException on a null inflater before inflating.
        layoutInflater.getClass();
        return FragmentPaperBillBinding.inflate(layoutInflater);
    }

    public PaperBillBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
