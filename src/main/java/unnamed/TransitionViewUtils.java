/*
 * TransitionViewUtilsBase subclass in which each override forwards directly to the View or
 * ViewGroup platform method of the same name, adding no logic of its own.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionViewUtils extends TransitionViewUtilsBase {
    /**
     * The int is handed to the base class unchanged.
     */
    public TransitionViewUtils(int i) {
        super(i);
    }

    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setLeftTopRightBottom(View view, int i2, int i3, int i4, int i5) {
        // Sets all four edges in one call, in left, top, right, bottom order.
        view.setLeftTopRightBottom(i2, i3, i4, i5);
    }

    @Override
    public final void setTransitionAlpha(View view, float f) {
        view.setTransitionAlpha(f);
    }

    @Override
    public final void setTransitionVisibility(View view, int i2) {
        view.setTransitionVisibility(i2);
    }

    @Override
    public final void transformMatrixToGlobal(View view, Matrix matrix) {
        // The platform call modifies the given matrix in place instead of returning a new one.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformMatrixToLocal(ViewGroup viewGroup, Matrix matrix) {
        // Like the global variant, this updates the caller's matrix in place.
        viewGroup.transformMatrixToLocal(matrix);
    }
}
