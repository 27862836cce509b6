/*
 * Exposes string resource ids for the sort labels as plain static int fields.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class AppStrings {
    public static int cheapest = R.string.cheapest;
    public static int most_expensive = R.string.most_expensive;
    public static int sort_by = R.string.sort_by;
}
