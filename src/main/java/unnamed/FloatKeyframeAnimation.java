/*
 * Produces float values for keyframe animations by interpolating linearly between a keyframe's
 * start and end values. A value callback, when it is set and returns non-null, replaces the
 * interpolated result.
 */
package unnamed;

import java.util.List;

public final class FloatKeyframeAnimation extends BaseKeyframeAnimation {

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        return Float.valueOf(getValueAtKeyframe(keyframe, f));
    }

    /**
     * Combines the current keyframe with the interpolated progress of the animation.
     */
    public final float getCurrentValue() {
        Keyframe keyframe = keyframes.getCurrentKeyframe();
        float fraction = getInterpolatedProgress();
        return getValueAtKeyframe(keyframe, fraction);
    }

    public final float getValueAtKeyframe(Keyframe keyframe, float f) {
        Float f2 = (Float) keyframe.startValue;
        Float f3 = f2;
        // Both the start and end value must be present; if either is null, Errors.fail is called
        // and 0 is returned.
        if (f2 == null || (f3 = (Float) keyframe.endValue) == null) {
            Errors.fail("Missing values for keyframe.");
            return 0.0f;
        }
        EncodeStep encodeStep = this.valueCallback;
        if (encodeStep != null) {
            Float f4 = (Float) encodeStep.resolveValue(keyframe.startFrame, keyframe.endFrame, f2, f3, f, getLinearProgress(), progress);
            if (f4 != null) {
                return f4.floatValue();
            }
        }
        // -3.9876458E6f marks a cached float that has not been filled in yet
        float f5 = keyframe.startValueFloat;
        if (f5 == -3.9876458E6f) {
            f5 = ((Float) keyframe.startValue).floatValue();
            keyframe.startValueFloat = f5;
        }
        float f6 = keyframe.endValueFloat;
        if (f6 == -3.9876458E6f) {
            f6 = ((Float) keyframe.endValue).floatValue();
            keyframe.endValueFloat = f6;
        }
        // For example, with a start of 10, an end of 20 and f = 0.25, the result is 12.5.
        return Interpolation.lerp(f5, f6, f);
    }

    public FloatKeyframeAnimation(List list) {
        super(list);
    }
}
