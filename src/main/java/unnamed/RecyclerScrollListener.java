/*
 * A RecyclerView scroll listener whose behaviour depends on kind. For kind 0 the target is a
 * ScrollbarController, and each scroll recomputes whether vertical and horizontal bars are needed
 * and where their thumbs go. A bar is needed when the content range is larger than the view's
 * extent and that extent is at least scrollbarMinimumRange. If either bar is needed, a controller
 * in state 0 or 1 is set to state 1, and any other state is left alone. If neither is needed, the
 * controller returns to state 0. Every other kind, and every scroll-state change, does nothing.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollListener extends ScrollListener {

    public final int kind;

    public final Object target;

    public RecyclerScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.kind) {
            default: {
                break;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0: {
            	ScrollbarController fastScroller = (ScrollbarController) this.target;
                int offsetX = recyclerView.computeHorizontalScrollOffset();
                int offsetY = recyclerView.computeVerticalScrollOffset();
                int minRange = fastScroller.scrollbarMinimumRange;
                int verticalScrollRange = fastScroller.recyclerView.computeVerticalScrollRange();
                int rangeY = fastScroller.recyclerViewHeight;
                fastScroller.needVerticalScrollbar = verticalScrollRange - rangeY > 0 && rangeY >= minRange;
                int horizontalScrollRange = fastScroller.recyclerView.computeHorizontalScrollRange();
                int rangeX = fastScroller.recyclerViewWidth;
                boolean hVisible = horizontalScrollRange - rangeX > 0 && rangeX >= minRange;
                fastScroller.needHorizontalScrollbar = hVisible;
                boolean vVisible = fastScroller.needVerticalScrollbar;
                if ((vVisible || hVisible)) {
                    // Thumb centre and length are derived from the visible part of the content
                    if (vVisible) {
                        float middleY = rangeY / 2.0F;
                        // Example: with extent 1000, range 4000 and offset 0, the centre is (500 +
                        // 0) * 1000 / 4000 = 125. At the largest offset of 3000 it is 3500 * 1000
                        // / 4000 = 875. The float result is truncated to int.
                        fastScroller.verticalThumbCenterY = (int) ((middleY + offsetY) * rangeY / verticalScrollRange);
                        // With the same numbers the thumb is 1000 * 1000 / 4000 = 250, a quarter
                        // of the extent. This matches the visible quarter of the content, capped
                        // at the full extent. The divisor is always larger than the extent here,
                        // because this line runs only when the range exceeds the extent.
                        fastScroller.verticalThumbHeight = Math.min(rangeY, (rangeY * rangeY) / verticalScrollRange);
                    }
                    if (hVisible) {
                        float middleX = rangeX / 2.0F;
                        // The horizontal thumb uses the same formulas with the width, the
                        // horizontal offset and the horizontal range.
                        fastScroller.horizontalThumbCenterX = (int) ((middleX + offsetX) * rangeX / horizontalScrollRange);
                        fastScroller.horizontalThumbWidth = Math.min(rangeX, (rangeX * rangeX) / horizontalScrollRange);
                    }
                    int state = fastScroller.state;
                    if (state == 0 || state == 1) {
                        fastScroller.setState(1);
                    }
                } else if (fastScroller.state != 0) {
                    // The state is written only when it is not already 0, so repeated scrolls
                    // without bars do not call setState again.
                    fastScroller.setState(0);
                }
                break;
            }

            default: {
                break;
            }
        }
    }
}
