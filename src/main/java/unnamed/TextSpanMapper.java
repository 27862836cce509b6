/*
 * Converts an interpolation state into span data. Position, scale, progress and rotation are
 * copied into a reusable spanBuffer, and a reusable result object is filled. The label comes from
 * the source step's value; every other field comes from the end span when progress is exactly 1.0
 * and from the start span otherwise. Both objects are overwritten on each call, so a returned
 * result stays valid only until the next convert.
 */
package unnamed;

import android.graphics.PointF;

public final class TextSpanMapper extends EncodeStep {
    public final SpanState spanBuffer;
    public final EncodeStep source;
    public final SpanData result;

    public TextSpanMapper(SpanState spanState, EncodeStep encodeStep, SpanData spanData) {
        super(9);
        this.spanBuffer = spanState;
        this.source = encodeStep;
        this.result = spanData;
    }

    @Override
    public final Object convert(SpanState spanState) {
        float f = spanState.x;
        float f2 = spanState.y;
        // startSpan and endSpan arrive as SpanData and are replaced in the buffer by their label
        // strings.
        String label = ((SpanData) spanState.startSpan).label;
        String label2 = ((SpanData) spanState.endSpan).label;
        float f3 = spanState.scaleX;
        float f4 = spanState.progress;
        float f5 = spanState.rotation;
        SpanState spanState2 = spanBuffer;
        spanState2.x = f;
        spanState2.y = f2;
        spanState2.startSpan = label;
        spanState2.endSpan = label2;
        spanState2.scaleX = f3;
        spanState2.progress = f4;
        spanState2.rotation = f5;
        String str = (String) source.value;
        // The comparison is exact: progress 0.999 still takes the start span, and only 1.0
        // switches to the end span.
        SpanData base = (SpanData) (spanState.progress == 1.0f ? spanState.endSpan : spanState.startSpan);
        String str2 = base.text;
        float f6 = base.size;
        int i = base.style;
        int i2 = base.color;
        float f7 = base.spacing;
        float f8 = base.lineHeight;
        int i3 = base.gravity;
        int i4 = base.flags;
        float f9 = base.alpha;
        boolean z = base.visible;
        PointF pivotStart = base.anchorStart;
        PointF pivotEnd = base.anchorEnd;
        SpanData spanState3 = result;
        spanState3.label = str;
        spanState3.text = str2;
        spanState3.size = f6;
        spanState3.style = i;
        spanState3.color = i2;
        spanState3.spacing = f7;
        spanState3.lineHeight = f8;
        spanState3.gravity = i3;
        spanState3.flags = i4;
        spanState3.alpha = f9;
        spanState3.visible = z;
        spanState3.anchorStart = pivotStart;
        spanState3.anchorEnd = pivotEnd;
        return spanState3;
    }
}
