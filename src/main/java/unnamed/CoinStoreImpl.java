/*
 * Static int fields that hold app string resource ids, read by other code through this class.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class CoinStoreImpl {
    public static int ocr_loading_description = R.string.ocr_loading_description;
    public static int ocr_retry_again = R.string.ocr_retry_again;
    public static int retry_send = R.string.retry_send;
}
