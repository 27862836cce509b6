/*
 * Image-encoding callback contract adding a success overload with EncodeMetrics; redeclaring the
 * inherited methods without bodies leaves all four abstract for implementers.
 */
package ir.elrira.ocr_sdk.data.model

import unnamed.EncodeImageListener

interface EncodeImageListenerWithMetrics : EncodeImageListener {
    override fun onSuccess(base64: String)
    override fun onFailed(message: String, throwable: Throwable?)
    override fun onProgress(percent: Int, message: String)
    fun onSuccess(base64: String, metrics: EncodeMetrics)
}
