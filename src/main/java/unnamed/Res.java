/*
 * Exposes one dimension id and one colour id from R as static fields.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class Res {
    public static int margin_1 = R.dimen.margin_1;
    public static int text_light_3 = R.color.text_light_3;
}
