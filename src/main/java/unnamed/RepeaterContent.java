/*
 * Draws the sibling contents that come before it several times. Each copy is placed by a per-copy
 * transform and faded between a start and an end opacity. absorbContent must run first: it moves
 * the earlier items into contentGroup, and draw, getPath, getBounds and setContents then repeat or
 * delegate to that group. The copies count, the offset and the transform are animations registered
 * on the layer, and any change in them invalidates the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements LayerDrawer, PathContentSource, ContentAbsorber, ValueChangeListener, KeyPathResolvable {

    /**
     * Null until absorbContent runs; the drawing, path, bounds and setContents methods dereference
     * it, so they need absorbContent first.
     */
    public GroupContent contentGroup;
    /**
     * Scratch matrix shared by draw and getPath and overwritten for every copy.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final AnimatedDrawable drawable;
    public final AnimationLayer layer;
    public final String name;
    public final boolean hidden;
    public final FloatKeyframeAnimation copies;
    public final FloatKeyframeAnimation offset;
    public final TransformAnimation transform;

    public RepeaterContent(AnimatedDrawable animatedDrawable, AnimationLayer animationLayer, RepeaterModel repeaterModel) {
        this.drawable = animatedDrawable;
        this.layer = animationLayer;
        this.name = repeaterModel.name;
        this.hidden = repeaterModel.hidden;
        FloatKeyframeAnimation copiesAnimation = repeaterModel.copies.createAnimation();
        this.copies = copiesAnimation;
        // Each animation is added to the layer and given this listener, so its progress leads to a
        // redraw through onValueChanged.
        animationLayer.addAnimation(copiesAnimation);
        copiesAnimation.addUpdateListener(this);
        FloatKeyframeAnimation offsetAnimation = ((AnimatableFloat) repeaterModel.offset).createAnimation();
        this.offset = offsetAnimation;
        animationLayer.addAnimation(offsetAnimation);
        offsetAnimation.addUpdateListener(this);
        TransformModel transformModel = (TransformModel) repeaterModel.transform;
        // getClass throws NullPointerException here if the model has no transform, before
        // TransformAnimation is built.
        transformModel.getClass();
        TransformAnimation transformAnimation = new TransformAnimation(transformModel);
        this.transform = transformAnimation;
        transformAnimation.addAnimationsToLayer(animationLayer);
        transformAnimation.addListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        this.contentGroup.setContents(list, list2);
    }

    @Override
    public final void addValueCallback(EncodeStep encodeStep, Object obj) {
        // The transform gets the first chance at the callback; only properties it declines are
        // checked against copies and offset, and anything else is ignored.
        if (this.transform.applyValueCallback(encodeStep, obj)) {
            return;
        }
        if (obj == AnimationProperty.REPEATER_COPIES) {
            this.copies.setValueCallback(encodeStep);
        } else if (obj == AnimationProperty.REPEATER_OFFSET) {
            this.offset.setValueCallback(encodeStep);
        }
    }

    @Override
    public final void resolveKeyPath(ContentKeyPath keyPath, int i, ArrayList arrayList, ContentKeyPath currentPartialKeyPath) {
        ContentUtils.resolveKeyPath(keyPath, i, arrayList, currentPartialKeyPath, this);
        // After resolving itself, the repeater offers the key path to each child in the group that
        // can resolve one.
        for (int i2 = 0; i2 < this.contentGroup.contents.size(); i2++) {
            ContentItem content = (ContentItem) this.contentGroup.contents.get(i2);
            if (content instanceof KeyPathResolvable) {
                ContentUtils.resolveKeyPath(keyPath, i, arrayList, currentPartialKeyPath, (KeyPathResolvable) content);
            }
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        this.contentGroup.getBounds(rectF, matrix, z);
    }

    @Override
    public final void absorbContent(ListIterator listIterator) {
        // Runs at most once; a second call leaves both the list and the group as they are.
        if (this.contentGroup != null) {
            return;
        }
        // Walks the iterator backwards until it passes this item, so the next loop starts just
        // before it.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        ArrayList arrayList = new ArrayList();
        // Every earlier item is taken and removed from the caller's list, which leaves the
        // repeater standing in their place.
        while (listIterator.hasPrevious()) {
            arrayList.add((ContentItem) listIterator.previous());
            listIterator.remove();
        }
        // The items were collected backwards, so reversing them restores their original order.
        Collections.reverse(arrayList);
        this.contentGroup = new GroupContent(this.drawable, this.layer, "Repeater", this.hidden, arrayList, null);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, ShadowParams shadowParams) {
        // Copies is truncated toward zero: 2.7 draws indices 1 and 0, and a value below 1 draws
        // nothing.
        float floatValue = ((Float) this.copies.getValue()).floatValue();
        float floatValue2 = ((Float) this.offset.getValue()).floatValue();
        TransformAnimation transformAnimation = this.transform;
        float floatValue3 = ((Float) transformAnimation.startOpacity.getValue()).floatValue() / 100.0f;
        float floatValue4 = ((Float) transformAnimation.endOpacity.getValue()).floatValue() / 100.0f;
        // Copies are drawn from the highest index down. Each copy's alpha comes from
        // ContentUtils.lerp at fraction i/copies, times the incoming alpha; with 3 copies the
        // fractions are 2/3, 1/3 and 0 in drawing order.
        for (int i2 = ((int) floatValue) - 1; i2 >= 0; i2--) {
            Matrix matrix2 = this.matrix;
            matrix2.set(matrix);
            float f = i2;
            // The repeat index plus offset picks the transform, which applies after the parent
            // matrix; offset 0.5 with 2 copies uses 1.5 and then 0.5.
            matrix2.preConcat(transformAnimation.getMatrixForRepeat(f + floatValue2));
            this.contentGroup.draw(canvas, matrix2, (int) (ContentUtils.lerp(floatValue3, floatValue4, f / floatValue) * i), shadowParams);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        // The same Path object is reset and returned on every call, so a caller holding an earlier
        // result sees it replaced. Copies here use only the repeat transform, without the parent
        // matrix that draw applies.
        Path path = this.contentGroup.getPath();
        Path path2 = this.path;
        path2.reset();
        float floatValue = ((Float) this.copies.getValue()).floatValue();
        float floatValue2 = ((Float) this.offset.getValue()).floatValue();
        for (int i = ((int) floatValue) - 1; i >= 0; i--) {
            Matrix f = this.transform.getMatrixForRepeat(i + floatValue2);
            Matrix matrix = this.matrix;
            matrix.set(f);
            path2.addPath(path, matrix);
        }
        return path2;
    }
}
