/*
 * Two named integer constants, kept in non-final static fields that any code may reassign.
 */
package unnamed;

public abstract class DialogIds {
    public static int fingerprint_dialog_error = 2131231090;
    public static int fingerprint_dialog_fp_icon = 2131231091;
}
