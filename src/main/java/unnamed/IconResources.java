/*
 * Exposes drawable resource ids as static int fields, so code can refer to them by these names.
 * Each field takes its value from R.drawable when the class is initialised.
 */
package unnamed;

import ir.elrira.ghabzino.R;

/**
 * The fields are not final, so an assignment changes the id that every later reader sees.
 */
public abstract class IconResources {
    public static int ic_arrow_down = R.drawable.ic_arrow_down;
    public static int ic_arrow_up = R.drawable.ic_arrow_up;
    public static int ic_bottom_menu_bill_cart_disabled = R.drawable.ic_bottom_menu_bill_cart_disabled;
    public static int ic_bottom_menu_history_disabled = R.drawable.ic_bottom_menu_history_disabled;
    public static int ic_bottom_menu_home_disabled = R.drawable.ic_bottom_menu_home_disabled;
    public static int ic_bottom_menu_menu_disabled = R.drawable.ic_bottom_menu_menu_disabled;
    public static int ic_contacts = R.drawable.ic_contacts;
    public static int ic_copy = R.drawable.ic_copy;
    public static int ic_password_hide = R.drawable.ic_password_hide;
    public static int ocr_ic_camera = R.drawable.ocr_ic_camera;
}
