/*
 * Exposes eight dimension resource ids, the main padding and seven margins, as static int fields
 * under their resource names.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class DimenResources {
    public static int main_padding = R.dimen.main_padding;
    public static int margin_1 = R.dimen.margin_1;
    public static int margin_12 = R.dimen.margin_12;
    public static int margin_16 = R.dimen.margin_16;
    public static int margin_4 = R.dimen.margin_4;
    public static int margin_40 = R.dimen.margin_40;
    public static int margin_6 = R.dimen.margin_6;
    public static int margin_8 = R.dimen.margin_8;
}
