/*
 * Exposes the margin_4 dimension resource id as a static int field.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class DimensionResources {
    public static int margin_4 = R.dimen.margin_4;
}
