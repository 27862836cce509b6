/*
 * Holds integer layout resource identifiers under their layout names, as mutable static fields,
 * for code that inflates or refers to these layouts by id.
 */
package unnamed;

public abstract class CommonLayoutIds {
    public static int notification_template_part_chronometer = 2131558702;
    public static int notification_action_tombstone = 2131558690;
    public static int notification_action = 2131558689;
    public static int notification_template_icon_group = 2131558698;
    public static int custom_dialog = 2131558536;
    public static int notification_template_custom_big = 2131558697;
    public static int zxing_capture = 2131558805;
    public static int notification_template_part_time = 2131558703;
    public static int zxing_barcode_scanner = 2131558804;
}
