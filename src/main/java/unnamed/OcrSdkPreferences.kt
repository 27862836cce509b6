package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The OCR SDK's settings (Base_URL, Token, Application_ID), which the app writes before it starts
 * OcrActivity. context must be set first.
 */
object OcrSdkPreferences {
    var context: Context? = null

    @JvmStatic
    fun getPreferences(): SharedPreferences =
        context!!.getSharedPreferences("ocr_sdk_preferences", Context.MODE_PRIVATE)
}
