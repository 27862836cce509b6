/*
 * Base for one orientation of a widget's layout pass. Each instance owns a dimension node plus
 * start and end anchor nodes, and links them to other widgets' nodes as targets and dependents.
 * Static helpers map a constraint's target to the matching node on the owning widget's runs.
 * resolveCenter finds a MATCH_CONSTRAINT size and then places start and end using the widget's
 * bias.
 */
package unnamed;

public abstract class ConstraintWidgetState implements Subscriber {
    /**
     * Chooses how resolveCenter finds a MATCH_CONSTRAINT size: 0 uses the span between the
     * anchors, 1 the clamped wrap value capped by that span, 2 a parent percentage and 3 the
     * dimension ratio.
     */
    public int dimensionBehaviour;
    public RunGroup parent;
    public DimensionBehaviour dimensionType;
    public final DimensionNode dimension = new DimensionNode(this);
    public int targetDimension = 0;
    public boolean resolved = false;
    public final AnchorNode startAnchor = new AnchorNode(this);
    public final AnchorNode endAnchor = new AnchorNode(this);
    public int resolvedState = 1;
    public LayoutWidget widget;

    public ConstraintWidgetState(LayoutWidget widget) {
        this.widget = widget;
    }

    /**
     * Makes node follow target at a fixed margin. Node records target as something it waits on,
     * and target records node as a dependent, so both sides of the link are added together.
     */
    public static void connect(AnchorNode node, AnchorNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependents.add(node);
    }

    /**
     * Returns null for an unconnected anchor. Otherwise the target's type goes through
     * decrementNonZero: results 1 to 4 pick the start or end node of the owner's horizontal or
     * vertical run, 5 picks the vertical baseline, and anything else gives null.
     */
    public static AnchorNode resolveAnchor(WidgetAnchor anchor) {
        WidgetAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        LayoutWidget owner = target.owner;
        int anchorType = AnalyticsEventReporter.decrementNonZero(target.type);
        if (anchorType == 1) {
            return owner.horizontalRun.startAnchor;
        }
        if (anchorType == 2) {
            return owner.verticalRun.startAnchor;
        }
        if (anchorType == 3) {
            return owner.horizontalRun.endAnchor;
        }
        if (anchorType == 4) {
            return owner.verticalRun.endAnchor;
        }
        if (anchorType != 5) {
            return null;
        }
        return owner.verticalRun.baseline;
    }

    /**
     * Like resolveAnchor, but the run is fixed by orientation (0 horizontal, else vertical). Types
     * mapped to 1 or 2 give that run's start node and 3 or 4 its end node.
     */
    public static AnchorNode resolveSideAnchor(WidgetAnchor anchor, int orientation) {
        WidgetAnchor target = anchor.target;
        if (target == null) {
            return null;
        }
        LayoutWidget owner = target.owner;
        ConstraintWidgetState run;
        if (orientation == 0) {
            run = owner.horizontalRun;
        } else {
            run = owner.verticalRun;
        }
        int anchorType = AnalyticsEventReporter.decrementNonZero(target.type);
        if (anchorType == 1 || anchorType == 2) {
            return run.startAnchor;
        }
        if (anchorType == 3 || anchorType == 4) {
            return run.endAnchor;
        }
        return null;
    }

    public abstract void applyDependencies();

    public abstract void clearState();

    public abstract void applyToWidget();

    /**
     * A variant of connect where the offset is factor times another dimension. Node also waits on
     * this run's own dimension, and both target and dimensionNode list node as a dependent.
     */
    public final void connectWithDimension(AnchorNode node, AnchorNode target, int factor, DimensionNode dimensionNode) {
        node.targets.add(target);
        node.targets.add(this.dimension);
        node.marginFactor = factor;
        node.marginDimension = dimensionNode;
        target.dependents.add(node);
        dimensionNode.dependents.add(node);
    }

    // Limits the value by the widget's min/max size for the given orientation
    public final int clampDimension(int value, int orientation) {
        LayoutWidget layoutWidget = this.widget;
        if (orientation == 0) {
            int maxWidth = layoutWidget.maxWidth;
            int max = Math.max(layoutWidget.minWidth, value);
            // A maximum of zero or less means there is no upper bound. Example: min 50, max 0 and
            // value 30 give 50; min 0, max 200 and value 250 give 200.
            if (maxWidth > 0) {
                max = Math.min(maxWidth, max);
            }
            return max != value ? max : value;
        }
        int maxHeight = layoutWidget.maxHeight;
        int max2 = Math.max(layoutWidget.minHeight, value);
        if (maxHeight > 0) {
            max2 = Math.min(maxHeight, max2);
        }
        return max2 != value ? max2 : value;
    }

    /**
     * Gives 0 while the dimension is unresolved, so through this method an unresolved size looks
     * the same as a zero size.
     */
    public long getResolvedPosition() {
        AnchorNode dimensionNode = this.dimension;
        if (dimensionNode.resolved) {
            return dimensionNode.value;
        }
        return 0L;
    }

    public abstract boolean isResolved();

    // Resolves the dimension and places start/end between the two anchors, using the bias
    public final void resolveCenter(WidgetAnchor startRef, WidgetAnchor endRef, int orientation) {
        AnchorNode startNode = resolveAnchor(startRef);
        AnchorNode endNode = resolveAnchor(endRef);
        // Nothing is placed until both referenced nodes are resolved, and each end is inset by its
        // anchor's margin. Example: a start node at 0 with margin 8 and an end node at 200 with
        // margin 8 give start 8, end 192 and available 184.
        if (startNode.resolved && endNode.resolved) {
            int start = startRef.getMargin() + startNode.value;
            int end = endNode.value - endRef.getMargin();
            int available = end - start;
            DimensionNode dimensionNode = this.dimension;
            // Only an unresolved MATCH_CONSTRAINT size is computed here; fixed or already resolved
            // sizes go straight to placement.
            if (!dimensionNode.resolved && this.dimensionType == DimensionBehaviour.MATCH_CONSTRAINT) {
                int mode = this.dimensionBehaviour;
                if (mode != 0) {
                    if (mode == 1) {
                        dimensionNode.resolve(Math.min(clampDimension(dimensionNode.wrapValue, orientation), available));
                    } else if (mode != 2) {
                        if (mode == 3) {
                            LayoutWidget ratioWidget = this.widget;
                            ConstraintWidgetState horizontalRun = ratioWidget.horizontalRun;
                            ConstraintWidgetState verticalRun;
                            // The ratio applies only when the two runs are not both in ratio mode,
                            // and only once the other orientation's size is resolved. Otherwise
                            // the size stays unresolved and nothing is placed.
                            if (horizontalRun.dimensionType != DimensionBehaviour.MATCH_CONSTRAINT || horizontalRun.dimensionBehaviour != 3
                                    || (verticalRun = ratioWidget.verticalRun).dimensionType != DimensionBehaviour.MATCH_CONSTRAINT || verticalRun.dimensionBehaviour != 3) {
                                AnchorNode otherDimension = (orientation == 0 ? ratioWidget.verticalRun : horizontalRun).dimension;
                                if (otherDimension.resolved) {
                                    float ratio = ratioWidget.dimensionRatio;
                                    int otherValue = otherDimension.value;
                                    // Width is ratio times height, and height is width divided by
                                    // ratio, rounded by adding 0.5. Example: ratio 2 with height
                                    // 50 gives width 100; ratio 2 with width 100 gives height 50.
                                    dimensionNode.resolve(orientation == 1 ? (int) (otherValue / ratio + 0.5f) : (int) (ratio * otherValue + 0.5f));
                                }
                            }
                        }
                    } else {
                        LayoutWidget percentWidget = this.widget;
                        LayoutWidget parentWidget = percentWidget.parentWidget;
                        if (parentWidget != null) {
                            AnchorNode parentDimension = (orientation == 0 ? parentWidget.horizontalRun : parentWidget.verticalRun).dimension;
                            if (parentDimension.resolved) {
                                float percent = orientation == 0 ? percentWidget.widthPercent : percentWidget.heightPercent;
                                // Example: a parent size of 300 and a percent of 0.5 give 150,
                                // before min/max clamping.
                                dimensionNode.resolve(clampDimension((int) (parentDimension.value * percent + 0.5f), orientation));
                            }
                        }
                    }
                } else {
                    dimensionNode.resolve(clampDimension(available, orientation));
                }
            }
            if (dimensionNode.resolved) {
                int size = dimensionNode.value;
                AnchorNode endAnchorNode = this.endAnchor;
                AnchorNode startAnchorNode = this.startAnchor;
                // When the size exactly fills the span, the anchors sit at the inset ends and the
                // bias is ignored.
                if (size == available) {
                    startAnchorNode.resolve(start);
                    endAnchorNode.resolve(end);
                    return;
                }
                LayoutWidget biasWidget = this.widget;
                float bias = orientation == 0 ? biasWidget.horizontalBias : biasWidget.verticalBias;
                // When both sides point to the same node, the margins are dropped and the widget
                // is centred on that node. Example: node 100 and size 40 give start 80 and end
                // 120.
                if (startNode == endNode) {
                    start = startNode.value;
                    end = endNode.value;
                    bias = 0.5f;
                }
                // The spare space times the bias goes before the widget. Example: start 8, end
                // 192, size 100 and bias 0.3 give start 33 and end 133.
                startAnchorNode.resolve((int) ((end - start - size) * bias + (start + 0.5f)));
                endAnchorNode.resolve(startAnchorNode.value + dimensionNode.value);
            }
        }
    }
}
