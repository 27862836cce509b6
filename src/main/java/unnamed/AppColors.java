/*
 * Copies three colour resource ids from R into static int fields.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class AppColors {
    public static int color_primary = R.color.color_primary;
    public static int gray3 = R.color.gray3;
    public static int gray5 = R.color.gray5;
}
