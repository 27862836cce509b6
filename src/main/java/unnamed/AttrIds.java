/*
 * Exposes the ratingBarStyle attribute id as a plain static int field.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class AttrIds {
    public static int ratingBarStyle = R.attr.ratingBarStyle;
}
