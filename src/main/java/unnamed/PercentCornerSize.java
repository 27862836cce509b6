/*
 * Corner size that scales with the shape: the size is a fraction of the shorter side of the
 * bounds, and two instances are equal when their fractions are equal.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float f) {
        this.percent = f;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // For a 200 by 100 rectangle and percent 0.25, the corner size is 100 * 0.25 = 25.
        return Math.min(rectF.width(), rectF.height()) * percent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        return this.percent == ((PercentCornerSize) obj).percent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }
}
