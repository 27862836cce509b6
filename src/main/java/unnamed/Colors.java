/*
 * Static fields holding app colour resource ids for the primary colour, the bill result card's
 * background and stroke, and a gray.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class Colors {
    public static int color_primary = R.color.color_primary;
    public static int f_base_result_bill_card_back = R.color.f_base_result_bill_card_back;
    public static int f_base_result_bill_card_stroke = R.color.f_base_result_bill_card_stroke;
    public static int gray2 = R.color.gray2;
}
