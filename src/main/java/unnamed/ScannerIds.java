/*
 * Exposes the app's generated scanner ids from R.id as static int fields of ScannerIds, so callers
 * read them from one class.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class ScannerIds {
    /**
     * Each field copies its R.id value when ScannerIds is first initialized.
     */
    public static int zxing_camera_closed = R.id.zxing_camera_closed;
    public static int zxing_camera_error = R.id.zxing_camera_error;
    public static int zxing_decode_failed = R.id.zxing_decode_failed;
    public static int zxing_decode_succeeded = R.id.zxing_decode_succeeded;
    public static int zxing_possible_result_points = R.id.zxing_possible_result_points;
    public static int zxing_prewiew_size_ready = R.id.zxing_prewiew_size_ready;
}
