package unnamed

/** Told how an image's encoding goes: its progress, then the base64 text or the failure. */
interface EncodeImageListener {
    fun onSuccess(base64: String)
    fun onFailed(message: String, throwable: Throwable?)
    fun onProgress(percent: Int, message: String)
}
