/*
 * Measures one child view of a ConstraintLayout for the constraint solver and writes the result
 * into a ChildMeasure. measureChild turns each axis's DimensionBehaviour into a MeasureSpec built
 * from the stored parent specs and paddings. It reuses the widget's cached size when the flags and
 * specs allow; otherwise it measures the view, applies min/max bounds and the dimension ratio, and
 * measures again at exact size if those changed anything. The spec and padding fields are not set
 * in this class, so callers must fill them before calling measureChild.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WidgetMeasurer {

    public final ConstraintLayout layout;
    public final ConstraintLayout parentLayout;
    public int heightSpec;
    public int leftPadding;
    public int rightPadding;
    public int startOffset;
    public int topPadding;
    public int widthSpec;

    public WidgetMeasurer(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        this.layout = constraintLayout;
        this.parentLayout = constraintLayout2;
    }

    /**
     * True when specs i and i2 are equal, or when i2 is EXACTLY (1073741824) with size i3 and i is
     * AT_MOST (Integer.MIN_VALUE) or UNSPECIFIED (0). Example: old AT_MOST 500, new EXACTLY 120
     * and width 120 gives true; new EXACTLY 130 gives false.
     */
    public static boolean isSpecCompatible(int i, int i2, int i3) {
        if (i == i2) {
            return true;
        }
        int mode = View.MeasureSpec.getMode(i);
        int mode2 = View.MeasureSpec.getMode(i2);
        int size = View.MeasureSpec.getSize(i2);
        return mode2 == 1073741824 && (mode == Integer.MIN_VALUE || mode == 0) && i3 == size;
    }

    public final void measureChild(LayoutWidget widget, ChildMeasure measure) {
        if (widget != null) {
            WidgetAnchor rightAnchor = widget.rightAnchor;
            WidgetAnchor leftAnchor = widget.leftAnchor;
            // Visibility 8 is View.GONE: the child reports zero width, height and baseline and is
            // never measured.
            if (widget.visibility == 8) {
                measure.measuredWidth = 0;
                measure.measuredHeight = 0;
                measure.measuredBaseline = 0;
                return;
            }
            // A widget with no parent, or later one with no companion view, leaves the measure
            // object unchanged.
            if (widget.parent != null) {
                SharedValues sharedValues = ConstraintLayout.m0;
                DimensionBehaviour horizontalBehaviour = measure.horizontalBehaviour;
                DimensionBehaviour verticalBehaviour = measure.verticalBehaviour;
                int horizontalDimension = measure.horizontalDimension;
                int verticalDimension = measure.verticalDimension;
                int heightPadding = this.leftPadding + this.rightPadding;
                int widthPadding = this.topPadding;
                View view = (View) widget.companionView;
                int ordinal = horizontalBehaviour.ordinal();
                int childWidthSpec;
                // Ordinal 0 turns the supplied dimension into an exact spec; ordinal 1 asks the
                // child to wrap content (-2) within the stored parent spec.
                if (ordinal == 0) {
                    childWidthSpec = View.MeasureSpec.makeMeasureSpec(horizontalDimension, 1073741824);
                } else if (ordinal == 1) {
                    childWidthSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, widthPadding, -2);
                } else if (ordinal == 2) {
                    childWidthSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, widthPadding, -2);
                    boolean wrapDefault = widget.matchConstraintDefaultWidth == 1;
                    int strategy = measure.measureStrategy;
                    if (strategy == 1 || strategy == 2) {
                        boolean sameHeight = view.getMeasuredHeight() == widget.getHeight();
                        if (measure.measureStrategy == 2 || !wrapDefault || (wrapDefault && sameHeight) || widget.isResolvedHorizontally()) {
                            childWidthSpec = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), 1073741824);
                        }
                    }
                } else if (ordinal == 3) {
                    int leftMargin = leftAnchor != null ? leftAnchor.margin : 0;
                    childWidthSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, widthPadding + (rightAnchor != null ? leftMargin + rightAnchor.margin : leftMargin), -1);
                } else {
                    childWidthSpec = 0;
                }
                int ordinal2 = verticalBehaviour.ordinal();
                int childHeightSpec;
                // The height spec follows the same four cases, using the vertical dimension, the
                // stored height spec, the vertical anchor margins and the resolved-vertically
                // check.
                if (ordinal2 == 0) {
                    childHeightSpec = View.MeasureSpec.makeMeasureSpec(verticalDimension, 1073741824);
                } else if (ordinal2 == 1) {
                    childHeightSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, heightPadding, -2);
                } else if (ordinal2 == 2) {
                    childHeightSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, heightPadding, -2);
                    boolean wrapDefault = widget.matchConstraintDefaultHeight == 1;
                    int strategy = measure.measureStrategy;
                    if (strategy == 1 || strategy == 2) {
                        boolean sameWidth = view.getMeasuredWidth() == widget.getWidth();
                        if (measure.measureStrategy == 2 || !wrapDefault || (wrapDefault && sameWidth) || widget.isResolvedVertically()) {
                            childHeightSpec = View.MeasureSpec.makeMeasureSpec(widget.getHeight(), 1073741824);
                        }
                    }
                } else if (ordinal2 == 3) {
                    int topMargin = leftAnchor != null ? widget.topAnchor.margin : 0;
                    childHeightSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, heightPadding + (rightAnchor != null ? topMargin + widget.bottomAnchor.margin : topMargin), -1);
                } else {
                    childHeightSpec = 0;
                }
                LayoutWidget parent = (WidgetContainer) widget.parent;
                ConstraintLayout constraintLayout = this.layout;
                // Reuse the cached measurement when the new specs are still compatible with it.
                if (parent != null && OptimizationFlags.isEnabled(constraintLayout.j, 256) && view.getMeasuredWidth() == widget.getWidth() && view.getMeasuredWidth() < parent.getWidth()
                        && view.getMeasuredHeight() == widget.getHeight() && view.getMeasuredHeight() < parent.getHeight()
                        && view.getBaseline() == widget.baselineDistance && !widget.isMeasureRequested() && isSpecCompatible(widget.lastWidthSpec, childWidthSpec, widget.getWidth()) && isSpecCompatible(widget.lastHeightSpec, childHeightSpec, widget.getHeight())) {
                    // Reuse needs optimization bit 256 set, the view's size equal to the widget's
                    // and smaller than the parent's on both axes, the same baseline, no pending
                    // measure request, and both new specs compatible with the last ones; the view
                    // is then not measured again.
                    measure.measuredWidth = widget.getWidth();
                    measure.measuredHeight = widget.getHeight();
                    measure.measuredBaseline = widget.baselineDistance;
                    return;
                }
                DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
                boolean horizontalMatchConstraint = horizontalBehaviour == matchConstraint;
                boolean verticalMatchConstraint = verticalBehaviour == matchConstraint;
                DimensionBehaviour fixed = DimensionBehaviour.FIXED;
                DimensionBehaviour matchParent = DimensionBehaviour.MATCH_PARENT;
                boolean verticalFixed = verticalBehaviour == matchParent || verticalBehaviour == fixed;
                boolean horizontalFixed = horizontalBehaviour == matchParent || horizontalBehaviour == fixed;
                // A ratio applies only on a match-constraint axis with dimensionRatio above 0, and
                // below it is used only when the other axis is fixed or match parent.
                boolean horizontalUsesRatio = horizontalMatchConstraint && widget.dimensionRatio > 0.0f;
                boolean verticalUsesRatio = verticalMatchConstraint && widget.dimensionRatio > 0.0f;
                if (view != null) {
                    ChildLayoutParams layoutParams = (ChildLayoutParams) view.getLayoutParams();
                    int strategy = measure.measureStrategy;
                    int width;
                    int baseline;
                    int height;
                    // When both axes are match constraint with default 0 and the strategy is not 1
                    // or 2, the view is not measured and 0 is reported for width, height and
                    // baseline.
                    if (strategy != 1 && strategy != 2 && horizontalMatchConstraint && widget.matchConstraintDefaultWidth == 0 && verticalMatchConstraint && widget.matchConstraintDefaultHeight == 0) {
                        width = 0;
                        baseline = 0;
                        height = 0;
                    } else {
                        if (view instanceof VirtualLayoutView && widget instanceof LayoutSolverBase) {
                            LayoutSolverBase virtualWidget = (LayoutSolverBase) widget;
                            ((VirtualLayoutView) view).measureVirtual(virtualWidget, childWidthSpec, childHeightSpec);
                        } else {
                            view.measure(childWidthSpec, childHeightSpec);
                        }
                        // The specs used are stored on the widget, and the reuse check above
                        // compares the next call's specs against them.
                        widget.lastWidthSpec = childWidthSpec;
                        widget.lastHeightSpec = childHeightSpec;
                        widget.needsMeasure = false;
                        int measuredWidth = view.getMeasuredWidth();
                        int measuredHeight = view.getMeasuredHeight();
                        baseline = view.getBaseline();
                        // A bound of 0 means no bound. Min is applied before max, so max wins a
                        // conflict: measured 80, min 100 and max 90 gives 90.
                        int minWidth = widget.minWidth;
                        if (minWidth > 0) {
                            width = Math.max(minWidth, measuredWidth);
                        } else {
                            width = measuredWidth;
                        }
                        int maxWidth = widget.maxWidth;
                        if (maxWidth > 0) {
                            width = Math.min(maxWidth, width);
                        }
                        int minHeight = widget.minHeight;
                        if (minHeight > 0) {
                            height = Math.max(minHeight, measuredHeight);
                        } else {
                            height = measuredHeight;
                        }
                        int maxHeight = widget.maxHeight;
                        if (maxHeight > 0) {
                            height = Math.min(maxHeight, height);
                        }
                        // Unless optimization bit 1 is set, the ratio recomputes one side with
                        // rounding: height 50 and ratio 1.5 give width (int)(75 + 0.5) = 75; width
                        // 100 gives height (int)(66.67 + 0.5) = 67.
                        if (!OptimizationFlags.isEnabled(constraintLayout.j, 1)) {
                            if (horizontalUsesRatio && verticalFixed) {
                                width = (int) ((height * widget.dimensionRatio) + 0.5f);
                            } else if (verticalUsesRatio && horizontalFixed) {
                                height = (int) ((width / widget.dimensionRatio) + 0.5f);
                            }
                        }
                        // If the bounds or the ratio changed a side, only that side's spec becomes
                        // exact and the view is measured again, so the reported size is read back
                        // from the view itself.
                        if (measuredWidth != width || measuredHeight != height) {
                            if (measuredWidth != width) {
                                childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                            }
                            if (measuredHeight != height) {
                                childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                            }
                            view.measure(childWidthSpec, childHeightSpec);
                            widget.lastWidthSpec = childWidthSpec;
                            widget.lastHeightSpec = childHeightSpec;
                            widget.needsMeasure = false;
                            width = view.getMeasuredWidth();
                            height = view.getMeasuredHeight();
                            baseline = view.getBaseline();
                        }
                    }
                    // A baseline of -1 means the view has none; helper children are still flagged
                    // as having one.
                    boolean hasBaseline = baseline != -1;
                    // needsSolverPass is set when the final size differs from the dimensions
                    // passed in, or when a real baseline differs from the widget's stored baseline
                    // distance.
                    measure.needsSolverPass = width != measure.horizontalDimension || height != measure.verticalDimension;
                    if (layoutParams.isHelper) {
                        hasBaseline = true;
                    }
                    if (hasBaseline && baseline != -1 && widget.baselineDistance != baseline) {
                        measure.needsSolverPass = true;
                    }
                    measure.measuredWidth = width;
                    measure.measuredHeight = height;
                    measure.measuredHasBaseline = hasBaseline;
                    measure.measuredBaseline = baseline;
                    return;
                }
            }
        }
    }
}
