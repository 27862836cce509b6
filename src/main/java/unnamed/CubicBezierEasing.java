/*
 * Easing curve given by a cubic Bezier from (0,0) to (1,1), with its two control points parsed
 * from a spec string. interpolate and derivative both bisect on the curve parameter until bezierX
 * meets the input, then take a secant over the final bracket. interpolate reads y linearly there,
 * and derivative returns the slope dy/dx.
 */
package unnamed;

public final class CubicBezierEasing extends EasingCurve {
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    /**
     * Reads four numbers between the first '(' and the next ')', separated by commas (character
     * codes 40, 44 and 41). For "cubic(0.25, 0.1, 0.25, 1)" this gives x1 0.25, y1 0.1, x2 0.25
     * and y2 1.
     */
    public CubicBezierEasing(String str) {
        this.spec = str;
        int indexOf = str.indexOf(40);
        int indexOf2 = str.indexOf(44, indexOf);
        this.x1 = Double.parseDouble(str.substring(indexOf + 1, indexOf2).trim());
        int indexOf3 = str.indexOf(44, indexOf2 + 1);
        this.y1 = Double.parseDouble(str.substring(indexOf2 + 1, indexOf3).trim());
        int indexOf4 = str.indexOf(44, indexOf3 + 1);
        this.x2 = Double.parseDouble(str.substring(indexOf3 + 1, indexOf4).trim());
        int indexOf5 = str.indexOf(41, indexOf4 + 1);
        this.y2 = Double.parseDouble(str.substring(indexOf4 + 1, indexOf5).trim());
    }

    @Override
    public final double interpolate(double d) {
        // Inputs at or beyond either end clamp to exactly 0 or 1 without any search.
        if (d <= 0.0d) {
            return 0.0d;
        }
        if (d >= 1.0d) {
            return 1.0d;
        }
        // Bisect for the curve parameter whose x is closest to the input, then interpolate y linearly.
        double d2 = 0.5d;
        double d3 = 0.5d;
        // The step starts at 0.5 and halves on each pass, so six passes run and the loop ends with
        // a step of 0.0078125. The bisection assumes that x grows with the parameter.
        while (d2 > 0.01d) {
            double bezierX = bezierX(d3);
            d2 *= 0.5d;
            if (bezierX < d) {
                d3 += d2;
            } else {
                d3 -= d2;
            }
        }
        // The result uses the two bracket points at t minus and t plus the final step, and
        // interpolates y linearly by where the input falls between their x values.
        double d4 = d3 - d2;
        double bezierX2 = bezierX(d4);
        double d5 = d3 + d2;
        double bezierX3 = bezierX(d5);
        double bezierY = bezierY(d4);
        return ((d - bezierX2) * (bezierY(d5) - bezierY) / (bezierX3 - bezierX2)) + bezierY;
    }

    @Override
    public final double derivative(double d) {
        // Same bisection with a 1e-4 tolerance, which takes thirteen passes, and with no clamping
        // of the input.
        double d2 = 0.5d;
        double d3 = 0.5d;
        while (d2 > 1.0E-4d) {
            double bezierX = bezierX(d3);
            d2 *= 0.5d;
            if (bezierX < d) {
                d3 += d2;
            } else {
                d3 -= d2;
            }
        }
        double d4 = d3 - d2;
        double bezierX2 = bezierX(d4);
        double d5 = d3 + d2;
        double bezierX3 = bezierX(d5);
        double bezierY = bezierY(d4);
        // Returns the secant slope over the final bracket, which approximates dy/dx at the input.
        return (bezierY(d5) - bezierY) / (bezierX3 - bezierX2);
    }

    /**
     * Evaluates 3(1-t)²t·x1 + 3(1-t)t²·x2 + t³; at t = 0.5 this is 0.375·x1 + 0.375·x2 + 0.125.
     */
    public final double bezierX(double d) {
        double d2 = 1.0d - d;
        double d3 = 3.0d * d2;
        double d4 = this.x1 * (d2 * d3 * d);
        return this.x2 * (d3 * d * d) + d4 + d * d * d;
    }

    /**
     * Same polynomial with the y control values, so t = 0 gives 0 and t = 1 gives 1.
     */
    public final double bezierY(double d) {
        double d2 = 1.0d - d;
        double d3 = 3.0d * d2;
        double d4 = this.y1 * (d2 * d3 * d);
        return this.y2 * (d3 * d * d) + d4 + d * d * d;
    }
}
