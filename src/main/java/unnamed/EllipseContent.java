/*
 * Builds the outline of an animated ellipse as a Path from its animated size and position, and
 * caches it until a value changes. The constructor registers both keyframe animations on the layer
 * and listens to them. Each update clears the cache and asks the drawable to redraw, and the next
 * getPath call rebuilds the curve. Trim segments found among the preceding contents are applied to
 * the finished path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseContent implements DrawableContent, PathProvider, KeyPathTarget {
    public final AnimatedDrawable drawable;
    public final Path path = new Path();
    public final KeyframeAnimation position;
    public final PathMerger pathMerger = new PathMerger(0);
    /**
     * False until getPath rebuilds the path; onValueChanged clears it whenever size or position
     * changes.
     */
    public boolean pathValid;
    public final String name;
    public final PointKeyframeInterpolator size;
    public final EllipseShape shapeData;

    public EllipseContent(AnimatedDrawable animatedDrawable, AnimationLayer layerModel, EllipseShape ellipseShape) {
        this.name = ellipseShape.name;
        this.drawable = animatedDrawable;
        KeyframeAnimation sizeAnimation = ellipseShape.size.createAnimation();
        this.size = (PointKeyframeInterpolator) sizeAnimation;
        this.position = ellipseShape.position.createAnimation();
        this.shapeData = ellipseShape;
        layerModel.addAnimation(sizeAnimation);
        layerModel.addAnimation(this.position);
        sizeAnimation.addUpdateListener(this);
        this.position.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only trim segments of type 1 from the contents before this one are collected, and this
        // object is added as their listener; contentsAfter is ignored.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Object content = contentsBefore.get(i);
            if ((content instanceof TrimSegment) && ((TrimSegment) content).type == 1) {
                TrimSegment trimPath = (TrimSegment) content;
                this.pathMerger.trimPaths.add(trimPath);
                trimPath.addListener(this);
            }
        }
    }

    @Override
    public final void addValueCallback(EncodeStep encodeStep, Object obj) {
        // Keys are matched by identity against the PropertyKeys constants, and any other key is
        // ignored.
        if (obj == PropertyKeys.ELLIPSE_SIZE) {
            this.size.setValueCallback(encodeStep);
            return;
        }
        if (obj == PropertyKeys.POSITION) {
            this.position.setValueCallback(encodeStep);
        }
    }

    @Override
    public final void resolveKeyPath(PropertyPath keyPath, int i, ArrayList accumulator, PropertyPath currentPartialKeyPath) {
        ResolverUtils.resolve(keyPath, i, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        boolean pathValid = this.pathValid;
        Path path = this.path;
        // A valid cached path is returned as is, so callers share one Path object.
        if (pathValid) {
            return path;
        }
        path.reset();
        EllipseShape shapeData = this.shapeData;
        // A hidden ellipse yields an empty path, still marked valid so it is not rebuilt until a
        // value changes.
        if (shapeData.hidden) {
            this.pathValid = true;
            return path;
        }
        PointF size = (PointF) this.size.getValue();
        // Example: a size of 100 by 50 gives half sizes 50 and 25 and control offsets of about
        // 27.61 and 13.81, and the curves run through the points (0, -25), (50, 0), (0, 25) and
        // (-50, 0).
        float halfWidth = size.x / 2.0F;
        float halfHeight = size.y / 2.0F;
        // Control point offsets approximating each quarter of the ellipse with a cubic Bezier curve
        float controlWidth = halfWidth * 0.55228F;
        float controlHeight = halfHeight * 0.55228F;
        path.reset();
        // Both branches start at the top point; reversed goes through the left point first and the
        // other branch through the right, which flips the winding direction of the closed path.
        if (shapeData.reversed) {
            float top = -halfHeight;
            path.moveTo(0.0F, top);
            float controlLeft = 0.0F - controlWidth;
            float left = -halfWidth;
            float controlTop = 0.0F - controlHeight;
            path.cubicTo(controlLeft, top, left, controlTop, left, 0.0F);
            float controlBottom = controlHeight + 0.0F;
            path.cubicTo(left, controlBottom, controlLeft, halfHeight, 0.0F, halfHeight);
            float controlRight = controlWidth + 0.0F;
            path.cubicTo(controlRight, halfHeight, halfWidth, controlBottom, halfWidth, 0.0F);
            path.cubicTo(halfWidth, controlTop, controlRight, top, 0.0F, top);
        } else {
            float top = -halfHeight;
            path.moveTo(0.0F, top);
            float controlTop = 0.0F - controlHeight;
            float controlRight = controlWidth + 0.0F;
            path.cubicTo(controlRight, top, halfWidth, controlTop, halfWidth, 0.0F);
            float controlBottom = controlHeight + 0.0F;
            path.cubicTo(halfWidth, controlBottom, controlRight, halfHeight, 0.0F, halfHeight);
            float left = -halfWidth;
            float controlLeft = 0.0F - controlWidth;
            path.cubicTo(controlLeft, halfHeight, left, controlBottom, left, 0.0F);
            path.cubicTo(left, controlTop, controlLeft, top, 0.0F, top);
        }
        // The curve is built around the origin and then shifted so its center sits at the animated
        // position.
        PointF position = (PointF) this.position.getValue();
        path.offset(position.x, position.y);
        path.close();
        // Trimming is applied after the offset and close, to the final outline.
        this.pathMerger.apply(path);
        this.pathValid = true;
        return path;
    }
}
