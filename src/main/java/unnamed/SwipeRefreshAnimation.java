/*
 * A swipe-refresh animation whose kind picks what each frame does. Kind 0 moves the indicator from
 * its start offset toward its end position and shrinks the progress drawable. Any other kind
 * passes the progress fraction to the layout's own k method.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import ir.elrira.ghabzino.ui.customView.FixedSwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final int kind;
    public final FixedSwipeRefreshLayout layout;

    public SwipeRefreshAnimation(FixedSwipeRefreshLayout fixedSwipeRefreshLayout, int i) {
        this.kind = i;
        this.layout = fixedSwipeRefreshLayout;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float f, Transformation transformation) {
        switch (this.kind) {
            case 0:
                // Moves the indicator view toward its end offset, then updates the progress drawable.
                FixedSwipeRefreshLayout obj = this.layout;
                int abs = obj.u0 - Math.abs(obj.t0);
                int i2 = obj.s0;
                // Worked example: with u0 = 200, t0 = -40 and s0 = 10, the span is 160 - 10 = 150,
                // so at f = 0.5 the step is 75 and the target top is 85.
                int i3 = (int) ((abs - i2) * f);
                // The offset is relative, so the view's current top is subtracted to land it at
                // the target.
                obj.setTargetOffsetTopAndBottom((i2 + i3) - obj.q0.getTop());
                ProgressIndicatorDrawable progressDrawable = obj.w0;
                // The scale falls from 1 at the start to 0 at the end.
                float f3 = 1.0f - f;
                ProgressIndicatorState progressState = progressDrawable.state;
                if (f3 != progressState.scale) {
                    progressState.scale = f3;
                }
                // The drawable is redrawn on every frame, even when the scale did not change.
                progressDrawable.invalidateSelf();
                return;
            default:
                this.layout.k(f);
                return;
        }
    }
}
