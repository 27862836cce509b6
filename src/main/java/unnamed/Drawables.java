/*
 * Exposes four drawable resource ids as static int fields, each under its resource name.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class Drawables {
    public static int background_result_full = R.drawable.background_result_full;
    public static int ic_bill_download_image = R.drawable.ic_bill_download_image;
    public static int ic_copy = R.drawable.ic_copy;
    public static int ic_post_tracking = R.drawable.ic_post_tracking;
}
