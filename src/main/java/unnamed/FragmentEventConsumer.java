/*
 * Routes one kind of incoming value to a fragment. The kind, fixed at construction, decides both
 * how the value is cast and which fragment method receives it. Every branch acts only when
 * fragment.M() is true, and each call passes false along with the value.
 */
package unnamed;

import android.content.res.Configuration;

public final class FragmentEventConsumer implements ValueConsumer {
    public final androidx.fragment.app.y fragment;
    public final int kind;

    public FragmentEventConsumer(androidx.fragment.app.y fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        // Kind 0 expects a Configuration, 1 an Integer, 2 a BooleanHolder2, and any other kind a
        // ModeFlagHolder; a value of another type throws ClassCastException.
        int kind = this.kind;
        androidx.fragment.app.y fragment = this.fragment;
        switch (kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                if (fragment.M()) {
                    fragment.i(false, configuration);
                    break;
                }
                break;
            case 1:
                Integer level = (Integer) obj;
                // The Integer branch acts only when the value equals 80; any other number is
                // dropped.
                if (fragment.M() && level.intValue() == 80) {
                    fragment.m(false);
                    break;
                }
                break;
            case 2:
                BooleanHolder2 holder = (BooleanHolder2) obj;
                if (fragment.M()) {
                    fragment.n(holder.value, false);
                    break;
                }
                break;
            default:
                ModeFlagHolder flagHolder = (ModeFlagHolder) obj;
                if (fragment.M()) {
                    fragment.s(flagHolder.value, false);
                    break;
                }
                break;
        }
    }
}
