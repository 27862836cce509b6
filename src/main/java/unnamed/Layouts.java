/*
 * Exposes the OCR screen's layout resource id as a static field.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class Layouts {
    public static int ocr_activity = R.layout.ocr_activity;
}
