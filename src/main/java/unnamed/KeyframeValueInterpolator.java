/*
 * Turns a keyframe and its local progress into an animated value, choosing a method by valueType.
 * Type 0 linearly interpolates clamped ints, type 1 interpolates ints with cached endpoints, and
 * any other type steps between SpanData values. When the inherited interpolator callback is set,
 * its non-null result replaces the built-in computation. A missing start value produces a warning
 * instead of an exception.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeValueInterpolator extends BaseKeyframeAnimation {
    public final int valueType;

    public KeyframeValueInterpolator(List list, int valueType) {
        super(list);
        this.valueType = valueType;
    }

    @Override // unnamed.BaseKeyframeAnimation
    public final Object computeValue(Keyframe keyframe, float keyframeProgress) {
        switch (this.valueType) {
            case 0:
                // Type 0 needs both values and clamps progress; see interpolateInt.
                return Integer.valueOf(interpolateInt(keyframe, keyframeProgress));
            case 1: {
                Object startValue = keyframe.startValue;
                Integer value;
                if (startValue == null) {
                    Errors.warn("Missing values for keyframe.");
                    value = null;
                } else {
                    // 784923401 marks an int value that has not been cached yet
                    Object endValue = keyframe.endValue;
                    int endInt;
                    // With no end value, the cached start is used as the end, so the value stays
                    // at the start.
                    if (endValue == null) {
                        endInt = keyframe.startIntValue;
                        if (endInt == 784923401) {
                            endInt = (Integer) startValue;
                            keyframe.startIntValue = endInt;
                        }
                    } else {
                        endInt = keyframe.endIntValue;
                        if (endInt == 784923401) {
                            endInt = (Integer) endValue;
                            keyframe.endIntValue = endInt;
                        }
                    }
                    EncodeStep encodeStep = this.interpolator;
                    // The callback gets the frame range, both ints, the keyframe progress,
                    // getLinearProgress() and the overall progress.
                    Integer callbackValue = encodeStep != null ? (Integer) encodeStep.resolveValue(keyframe.startFrame, keyframe.endFrame, (Integer) startValue, Integer.valueOf(endInt), keyframeProgress, getLinearProgress(), this.progress) : null;
                    if (callbackValue == null) {
                        int startInt = keyframe.startIntValue;
                        if (startInt == 784923401) {
                            startInt = (Integer) startValue;
                            keyframe.startIntValue = startInt;
                        }
                        PointF pointF = MiscMath.TEMP_POINT;
                        // Progress is not clamped here. For example, 10 to 20 at 0.25 gives (int)
                        // 12.5 = 12, and at 1.5 it gives 25.
                        value = Integer.valueOf((int) ((keyframeProgress * (endInt - startInt)) + startInt));
                    } else {
                        value = callbackValue;
                    }
                }
                return value;
            }
            default: {
                Object startValue = keyframe.startValue;
                EncodeStep encodeStep = this.interpolator;
                SpanData spanData;
                if (encodeStep != null) {
                    float startFrame = keyframe.startFrame;
                    Float endFrame = keyframe.endFrame;
                    // A keyframe with no end frame passes Float.MAX_VALUE to the callback, and a
                    // missing end value reuses the start.
                    float endFrameValue = endFrame == null ? Float.MAX_VALUE : endFrame.floatValue();
                    SpanData startData = (SpanData) startValue;
                    Object endValue = keyframe.endValue;
                    spanData = (SpanData) encodeStep.resolveValue(startFrame, endFrameValue, startData, endValue == null ? startData : (SpanData) endValue, keyframeProgress, getCurrentProgress(), this.progress);
                } else {
                    // Without a callback there is no blending. The end value is returned only at
                    // progress exactly 1.0, and the start is returned otherwise.
                    if (keyframeProgress == 1.0f) {
                        Object endValue = keyframe.endValue;
                        if (endValue != null) {
                            return (SpanData) endValue;
                        }
                    }
                    spanData = (SpanData) startValue;
                }
                return spanData;
            }
        }
    }

    public int interpolateInt(Keyframe keyframe, float keyframeProgress) {
        Object startValue = keyframe.startValue;
        Object start = keyframe.startValue;
        // Both ends are required, and either one missing yields 0.
        if (startValue == null || keyframe.endValue == null) {
            Errors.warn("Missing values for keyframe.");
            return 0;
        }
        EncodeStep encodeStep = this.interpolator;
        if (encodeStep != null) {
            Float endFrame = keyframe.endFrame;
            // The callback is used only when an end frame exists, and a null answer falls through
            // to plain interpolation.
            if (endFrame != null) {
                Integer callbackValue = (Integer) encodeStep.resolveValue(keyframe.startFrame, endFrame, (Integer) start, (Integer) keyframe.endValue, keyframeProgress, getLinearProgress(), this.progress);
                if (callbackValue != null) {
                    return callbackValue;
                }
            }
        }
        // Clamping makes overshoot such as 1.3 act as 1.0 and negative progress act as 0.
        float clampedProgress = MiscMath.clamp(keyframeProgress, 0.0f, 1.0f);
        return Interpolation.lerp((Integer) start, clampedProgress, (Integer) keyframe.endValue);
    }
}
