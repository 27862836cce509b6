/*
 * Holds a shadow's blur radius, x/y offset and ARGB color. applyShadow writes the shadow to a
 * paint with an extra alpha factor. setAlpha scales the stored color's alpha permanently.
 * transform maps the offset and the radius through a matrix.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class ShadowParams {
    public float dx = 0.0f;
    public float dy = 0.0f;
    public int color = 0;
    public float[] scratchVectors = null;

    public ShadowParams(ShadowParams other) {
        this.radius = 0.0f;
        this.dx = 0.0f;
        this.dy = 0.0f;
        this.color = 0;
        // All four values are copied, but the scratch array is not shared; the copy allocates its
        // own on its first transform.
        this.radius = other.radius;
        this.dx = other.dx;
        this.dy = other.dy;
        this.color = other.color;
    }
    public float radius;

    public final void applyShadow(int i, ShadowPaint paint) {
        int baseAlpha = Color.alpha(this.color);
        int alpha = AlphaUtils.normalize(i);
        Matrix sharedMatrix = MatrixUtils.SHARED_MATRIX;
        // Combines the shadow color's alpha with the requested alpha.
        int shadowAlpha = (int) (baseAlpha / 255.0f * alpha / 255.0f * 255.0f);
        if (shadowAlpha <= 0) {
            paint.clearShadowLayer();
            return;
        }
        // The radius is kept above zero because a zero radius makes setShadowLayer remove the
        // shadow layer.
        paint.setShadowLayer(Math.max(this.radius, Float.MIN_VALUE), this.dx, this.dy, Color.argb(shadowAlpha, Color.red(this.color), Color.green(this.color), Color.blue(this.color)));
    }

    public final void setAlpha(int i) {
        int baseAlpha = Color.alpha(this.color);
        // Example: a stored alpha of 200 with setAlpha(128) gives round(128*200/255) = 100.
        // Repeated calls compound the scaling.
        this.color = Color.argb(Math.round((AlphaUtils.normalize(i) * baseAlpha) / 255.0f), Color.red(this.color), Color.green(this.color), Color.blue(this.color));
    }

    public final void transform(Matrix matrix) {
        // The reused two-element array avoids an allocation on every call. mapVectors ignores
        // translation, so only scale, rotation and skew move the offset.
        float[] vectors = this.scratchVectors;
        if (vectors == null) {
            vectors = new float[2];
            this.scratchVectors = vectors;
        }
        vectors[0] = this.dx;
        vectors[1] = this.dy;
        matrix.mapVectors(vectors);
        float[] mapped = this.scratchVectors;
        this.dx = mapped[0];
        this.dy = mapped[1];
        // mapRadius gives the mean radius of a circle after the mapping, so non-uniform scales
        // average out.
        this.radius = matrix.mapRadius(this.radius);
    }

    public ShadowParams() {}
}
