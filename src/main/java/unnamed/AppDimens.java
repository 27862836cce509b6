/*
 * Copies three dimension resource ids from R into static int fields.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class AppDimens {
    public static int margin_1 = R.dimen.margin_1;
    public static int margin_10 = R.dimen.margin_10;
    public static int margin_8 = R.dimen.margin_8;
}
