/*
 * Exposes the app's primary colour resource id as a static field.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class ColorIds {
    public static int color_primary = R.color.color_primary;
}
