/*
 * Forwards start2 and stop2 to a wrapped Animatable, choosing by type whether to call it directly
 * or through AnimatableDrawable.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public final class AnimatableRunner
extends TextWatcherUtils {
    public final Animatable animatable;
    // 0: plain Animatable, otherwise an AnimatableDrawable
    public final int type;

    public AnimatableRunner(Animatable animatable, int n) {
        this.type = n;
        this.animatable = animatable;
    }

    @Override
    public final void start2() {
        switch (this.type) {
            case 0: {
                this.animatable.start();
                return;
            }
        }
        // Any type other than 0 casts to AnimatableDrawable, so a plain Animatable paired with a
        // nonzero type throws ClassCastException.
        Animatable animatable = this.animatable;
        ((AnimatableDrawable)animatable).start();
    }

    @Override
    public final void stop2() {
        switch (this.type) {
            case 0: {
                this.animatable.stop();
                return;
            }
        }
        Animatable animatable = this.animatable;
        ((AnimatableDrawable)animatable).stop();
    }
}
