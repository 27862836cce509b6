package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

/** A {@link ContentNode} that wraps a vector of children with a transform matrix.
 *
 * <p>Children are drawn with this group's own matrix in place of the parent's.
 */
public final class TransformedContentGroup extends ContentNode {
    public final ArrayList children;
    public final Matrix matrix;
    public TransformedContentGroup(ArrayList children, Matrix matrix) {
        this.children = children;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix parentMatrix, RenderState layerRenderingState, int boundsAlpha, Canvas canvas) {
        ArrayList children = this.children;
        Iterator it = children.iterator();
        while (it.hasNext()) {
            ContentNode drawable = (ContentNode) it.next();
            // Each child gets this group's matrix, not parentMatrix. parentMatrix is never read,
            // so any outer transform is replaced rather than combined for these children.
            drawable.draw(this.matrix, layerRenderingState, boundsAlpha, canvas);
        }
    }
}
