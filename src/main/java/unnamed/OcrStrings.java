/*
 * Holds one string resource id, ocr_upload_failed, copied from R.string on class load.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class OcrStrings {
    public static int ocr_upload_failed = R.string.ocr_upload_failed;
}
