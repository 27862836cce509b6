/*
 * Holds the zxing string resource ids as static ints copied from R.string.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class ZxingStrings {
    public static int zxing_app_name = R.string.zxing_app_name;
    public static int zxing_button_ok = R.string.zxing_button_ok;
    public static int zxing_msg_camera_framework_bug = R.string.zxing_msg_camera_framework_bug;
}
