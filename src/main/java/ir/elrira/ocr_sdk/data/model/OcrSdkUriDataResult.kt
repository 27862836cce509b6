package ir.elrira.ocr_sdk.data.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a capture returns: the photo taken and the extra info of its config.
 */
@Parcelize
data class OcrSdkUriDataResult(
    val uri: Uri?,
    val extraInfo: String?,
) : Parcelable
