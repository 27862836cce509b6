/*
 * Parcelable pair of nullable key and value strings, for passing between Android components.
 */
package ir.elrira.ocr_sdk.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OcrSdkKeyValueDataModel(
    val key: String?,
    val value: String?,
) : Parcelable
