/*
 * Exposes the margin_12 dimension resource id as a static int field.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class DimenIds {
    public static int margin_12 = R.dimen.margin_12;
}
