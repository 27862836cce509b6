/*
 * Contract for layer content that computes its bounds under a matrix and draws itself onto a
 * Canvas, given a parent alpha and shadow settings.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface LayerDrawer extends LayerContent {
    void updateBounds(RectF bounds, Matrix matrix, boolean applyPadding);

    void draw(Canvas canvas, Matrix matrix, int parentAlpha, ShadowParams shadowParams);
}
