/*
 * Static fields holding the app's string resource ids for the default error message and the
 * fingerprint errors.
 */
package unnamed;

import ir.elrira.ghabzino.R;

/**
 * Only static fields; each takes its id from R when the class is first loaded.
 */
public abstract class StringResources {
    public static int default_error_msg = R.string.default_error_msg;
    public static int fingerprint_error_hw_not_available = R.string.fingerprint_error_hw_not_available;
    public static int fingerprint_error_hw_not_present = R.string.fingerprint_error_hw_not_present;
    public static int fingerprint_error_lockout = R.string.fingerprint_error_lockout;
    public static int fingerprint_error_no_fingerprints = R.string.fingerprint_error_no_fingerprints;
    public static int fingerprint_error_user_canceled = R.string.fingerprint_error_user_canceled;
}
