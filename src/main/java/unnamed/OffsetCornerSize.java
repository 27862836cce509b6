/*
 * Sizes a corner as another CornerSize's value plus a fixed offset, never below zero. Nested
 * offsets are collapsed at construction, so a chain is never longer than one level. equals and
 * hashCode compare the delegate and the summed offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
public final float offset;
public final CornerSize delegate;

public OffsetCornerSize(float offset, CornerSize cornerSize) {
    // Collapse nested offsets into a single delegate and summed offset.
    while (cornerSize instanceof OffsetCornerSize) {
        OffsetCornerSize inner = (OffsetCornerSize) cornerSize;
        cornerSize = inner.delegate;
        // For example, new OffsetCornerSize(2, new OffsetCornerSize(3, X)) stores delegate X with
        // offset 5.
        offset += inner.offset;
    }
    this.delegate = cornerSize;
    this.offset = offset;
}

@Override
public final float getCornerSize(RectF rectF) {
    // The clamp keeps negative offsets from producing negative sizes: a delegate size of 4 with
    // offset -6 yields 0.
    return Math.max(0.0f, this.delegate.getCornerSize(rectF) + this.offset);
}

@Override
public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof OffsetCornerSize)) {
        return false;
    }
    OffsetCornerSize offsetCornerSize = (OffsetCornerSize) object;
    // Because of the flattening, two chains with the same base and the same total offset compare
    // equal.
    if (!this.delegate.equals(offsetCornerSize.delegate) || this.offset != offsetCornerSize.offset) {
        return false;
    }
    return true;
}

@Override
public final int hashCode() {
    return Arrays.hashCode(new Object[]{this.delegate, Float.valueOf(this.offset)});
}
}
