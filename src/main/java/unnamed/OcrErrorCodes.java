/*
 * Holds string resource ids for the OCR screens in static int fields, each copied from R.string
 * when the class is first loaded and resolved later with Context.getString. The class is abstract
 * and has no methods, so it is used only through these fields.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class OcrErrorCodes {
    /**
     * The ocr_encode_ ids run in alphabetical order, not in the order of any process; each field
     * has the same name as its resource.
     */
    public static int ocr_encode_adjusting_quality = R.string.ocr_encode_adjusting_quality;
    public static int ocr_encode_compression_failed = R.string.ocr_encode_compression_failed;
    public static int ocr_encode_creating_output = R.string.ocr_encode_creating_output;
    public static int ocr_encode_failed = R.string.ocr_encode_failed;
    public static int ocr_encode_file_too_large = R.string.ocr_encode_file_too_large;
    public static int ocr_encode_loading = R.string.ocr_encode_loading;
    public static int ocr_encode_loading_failed = R.string.ocr_encode_loading_failed;
    public static int ocr_encode_no_image = R.string.ocr_encode_no_image;
    public static int ocr_encode_out_of_memory = R.string.ocr_encode_out_of_memory;
    public static int ocr_encode_output_too_large = R.string.ocr_encode_output_too_large;
    public static int ocr_encode_reading_dimensions = R.string.ocr_encode_reading_dimensions;
    public static int ocr_encode_resizing = R.string.ocr_encode_resizing;
    public static int ocr_encode_sampling = R.string.ocr_encode_sampling;
    public static int ocr_encode_selecting_scale = R.string.ocr_encode_selecting_scale;
    public static int ocr_encode_starting = R.string.ocr_encode_starting;
    public static int ocr_encode_unreadable = R.string.ocr_encode_unreadable;
    public static int ocr_loading_description = R.string.ocr_loading_description;
    /**
     * The three permission message ids follow the same rule: the field name equals the R.string
     * name.
     */
    public static int ocr_permission_open_setting_msg = R.string.ocr_permission_open_setting_msg;
    public static int ocr_permission_request_msg = R.string.ocr_permission_request_msg;
    public static int ocr_permission_using_setting_msg = R.string.ocr_permission_using_setting_msg;
}
