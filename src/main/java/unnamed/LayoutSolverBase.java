/*
 * Base for a widget group that lays out its children and measures each one through a
 * WidgetMeasurer. measureChild writes the requested modes and size hints into one shared
 * MeasureResult, hands it to the measurer, then copies the measured width, height and baseline
 * back onto the child. invalidateChildren marks children so they are measured again; subclasses
 * supply onLayout with the four padding values.
 */
package unnamed;

public abstract class LayoutSolverBase extends WidgetGroup {

    public int leftPadding = 0;
    public int topPadding = 0;
    public int rightPadding = 0;
    public int bottomPadding = 0;

    public int minWidth = 0;
    public int minHeight = 0;

    public boolean needsMeasure = false;

    public int measureCount = 0;

    public int lastMeasureHeight = 0;

    /**
     * Reused for every measureChild call, so each call overwrites the previous result; read the
     * values before measuring another child.
     */
    public final MeasureResult measureResult = new MeasureResult();

    /**
     * Filled in lazily by measureChild from the parent container when not set, then kept for later
     * calls.
     */
    public WidgetMeasurer widgetMeasurer = null;

    public abstract void onLayout(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);

    @Override
    public final void invalidateChildren() {
        // Only the first widgetCount slots are live; null slots are skipped.
        for (int i = 0; i < widgetCount; i++) {
            LayoutWidget child = widgets[i];
            if (child != null) {
                child.measureRequested = true;
            }
        }
    }

    /**
     * Measure the child
     *
     * @param child
     * @param horizontal
     * @param horizontalHint
     * @param vertical
     * @param verticalHint
     */
    public final void measureChild(LayoutWidget child, DimensionMode horizontal, int horizontalHint,
                                DimensionMode vertical, int verticalHint) {
        WidgetMeasurer measurer;
        // Without an own measurer, take the one of the parent container.
        while (true) {
            measurer = widgetMeasurer;
            if (measurer != null) {
                break;
            }
            LayoutWidget parentWidget = parent;
            if (parentWidget == null) {
                break;
            }
            // The cast assumes the parent is a WidgetContainer; the fetched measurer is cached so
            // the next pass of the loop, and later calls, break out at once.
            widgetMeasurer = ((WidgetContainer) parentWidget).measurer;
        }
        // The modes and hints must be set before the measurer runs, since it reads its input from
        // this same object.
        measureResult.horizontalBehaviour = horizontal;
        measureResult.verticalBehaviour = vertical;
        measureResult.horizontalDimension = horizontalHint;
        measureResult.verticalDimension = verticalHint;
        measurer.measureChild(child, measureResult);
        // The measurer reports through measureResult, so its outputs are copied onto the child
        // here, baseline flag included.
        child.setWidth(measureResult.measuredWidth);
        child.setHeight(measureResult.measuredHeight);
        child.hasBaseline = measureResult.measuredHasBaseline;
        child.setBaselineDistance(measureResult.measuredBaseline);
    }
}
