/*
 * Holds motion settings read from a view's styled attributes. load walks only the attributes
 * present in the XML and uses ATTRIBUTE_MAP to turn each attribute index into a small case number,
 * so the switch does not depend on the order of the styleable. Values that are not given keep
 * their previous contents, and applied records that load ran.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class MotionConfig {
    /**
     * Maps styleable attribute indices to case numbers 1–10 in load. An index missing from the map
     * reads as 0, which falls to the default case and is ignored.
     */
    public static final SparseIntArray ATTRIBUTE_MAP;
    public boolean applied;
    public int animateRelativeTo;
    public int animateCircleAngleTo;
    public String transitionEasing;
    public int pathMotionArc;
    public int drawPath;
    public float motionStagger;
    public float pathRotate;
    public float quantizeMotionPhase;
    public int quantizeMotionSteps;
    public String quantizeInterpolatorString;
    /**
     * Set to -1 when the interpolator is given as a string without "/", and to -2 when it refers
     * to a resource held in quantizeInterpolatorId; any other value comes from a plain integer.
     */
    public int quantizeInterpolatorType;
    public int quantizeInterpolatorId;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ATTRIBUTE_MAP = sparseIntArray;
        sparseIntArray.append(MotionAttrs.Motion_motionPathRotate, 1);
        sparseIntArray.append(MotionAttrs.Motion_pathMotionArc, 2);
        sparseIntArray.append(MotionAttrs.Motion_transitionEasing, 3);
        sparseIntArray.append(MotionAttrs.Motion_drawPath, 4);
        sparseIntArray.append(MotionAttrs.Motion_animateRelativeTo, 5);
        sparseIntArray.append(MotionAttrs.Motion_animateCircleAngleTo, 6);
        sparseIntArray.append(MotionAttrs.Motion_motionStagger, 7);
        sparseIntArray.append(MotionAttrs.Motion_quantizeMotionSteps, 8);
        sparseIntArray.append(MotionAttrs.Motion_quantizeMotionPhase, 9);
        sparseIntArray.append(MotionAttrs.Motion_quantizeMotionInterpolator, 10);
    }

    /**
     * Copies applied, animateRelativeTo, transitionEasing, pathMotionArc, drawPath, pathRotate and
     * motionStagger; animateCircleAngleTo and the quantize fields keep their current values.
     */
    public final void copyFrom(MotionConfig motionConfig) {
        this.applied = motionConfig.applied;
        this.animateRelativeTo = motionConfig.animateRelativeTo;
        this.transitionEasing = motionConfig.transitionEasing;
        this.pathMotionArc = motionConfig.pathMotionArc;
        this.drawPath = motionConfig.drawPath;
        this.pathRotate = motionConfig.pathRotate;
        this.motionStagger = motionConfig.motionStagger;
    }

    public final void load(Context context, AttributeSet attributeSet) {
        // The TypedArray has to be recycled when the loop ends, so it must not be used after load
        // returns.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, MotionAttrs.Motion);
        this.applied = true;
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            switch (ATTRIBUTE_MAP.get(index)) {
                case 1:
                    // Most cases pass the current field value as the default, so a value that
                    // cannot be read leaves the field as it was.
                    this.pathRotate = obtainStyledAttributes.getFloat(index, this.pathRotate);
                    break;
                case 2:
                    this.pathMotionArc = obtainStyledAttributes.getInt(index, this.pathMotionArc);
                    break;
                case 3:
                    // Type 3 is a string value; otherwise it is an index into the named easings
                    if (obtainStyledAttributes.peekValue(index).type == 3) {
                        this.transitionEasing = obtainStyledAttributes.getString(index);
                        break;
                    } else {
                        // The integer selects one of the named easings; an index outside
                        // EASING_NAMES throws ArrayIndexOutOfBoundsException.
                        this.transitionEasing = Bindable.EASING_NAMES[obtainStyledAttributes.getInteger(index, 0)];
                        break;
                    }
                case 4:
                    this.drawPath = obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    this.animateRelativeTo = ResourceResolver.lookup(obtainStyledAttributes, index, this.animateRelativeTo);
                    break;
                case 6:
                    this.animateCircleAngleTo = obtainStyledAttributes.getInteger(index, this.animateCircleAngleTo);
                    break;
                case 7:
                    this.motionStagger = obtainStyledAttributes.getFloat(index, this.motionStagger);
                    break;
                case 8:
                    this.quantizeMotionSteps = obtainStyledAttributes.getInteger(index, this.quantizeMotionSteps);
                    break;
                case 9:
                    this.quantizeMotionPhase = obtainStyledAttributes.getFloat(index, this.quantizeMotionPhase);
                    break;
                case 10:
                    // Type 1 is a resource reference, type 3 a string; anything else is a plain integer
                    int i2 = obtainStyledAttributes.peekValue(index).type;
                    if (i2 != 1) {
                        if (i2 != 3) {
                            this.quantizeInterpolatorType = obtainStyledAttributes.getInteger(index, this.quantizeInterpolatorId);
                            break;
                        } else {
                            String string = obtainStyledAttributes.getString(index);
                            this.quantizeInterpolatorString = string;
                            // A "/" after the first character marks a resource path, so the
                            // resource id is read; a string without one is kept as text.
                            if (string.indexOf("/") <= 0) {
                                this.quantizeInterpolatorType = -1;
                                break;
                            } else {
                                this.quantizeInterpolatorId = obtainStyledAttributes.getResourceId(index, -1);
                                this.quantizeInterpolatorType = -2;
                                break;
                            }
                        }
                    } else {
                        int resourceId = obtainStyledAttributes.getResourceId(index, -1);
                        this.quantizeInterpolatorId = resourceId;
                        // If the reference resolves to no resource, quantizeInterpolatorType keeps
                        // its previous value.
                        if (resourceId != -1) {
                            this.quantizeInterpolatorType = -2;
                            break;
                        } else {
                            break;
                        }
                    }
                default:
                    break;
            }
        }
        obtainStyledAttributes.recycle();
    }
}
