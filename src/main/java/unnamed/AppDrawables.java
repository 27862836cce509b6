/*
 * Copies three drawable resource ids from R into static int fields, each under the same name it
 * has in R.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class AppDrawables {
    public static int background_outlined_button_radius_8 = R.drawable.background_outlined_button_radius_8;
    public static int background_stroke_radius_12_transparent = R.drawable.background_stroke_radius_12_transparent;
    public static int ic_camera = R.drawable.ic_camera;
}
