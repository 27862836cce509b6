/*
 * Static fields holding the ids of the two OCR background theme attributes.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class ThemeAttrs {
    public static int ocr_fragment_background = R.attr.ocr_fragment_background;
    public static int ocr_header_background = R.attr.ocr_header_background;
}
