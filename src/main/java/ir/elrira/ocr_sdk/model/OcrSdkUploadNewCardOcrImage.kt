/*
 * Parcelable request and response types: Input carries a list of image strings and a type, Output
 * carries one file ID. Each CREATOR reads the fields back in the order writeToParcel wrote them.
 */
package ir.elrira.ocr_sdk.model

import android.os.Parcel
import android.os.Parcelable

class OcrSdkUploadNewCardOcrImage {
    data class Input (
        val ImageArray: List<String>,
        val Type: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The list is written before Type because createFromParcel reads the string list
            // first.
            parcel.writeStringList(ImageArray)
            parcel.writeString(Type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Input> {
            override fun createFromParcel(parcel: Parcel): Input {
                return Input(
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Input?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Output (
        val FileID: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(FileID)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Output> {
            override fun createFromParcel(parcel: Parcel): Output {
                // The same non-null rule applies here: a null FileID makes reading throw.
                return Output(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Output?> {
                return arrayOfNulls(size)
            }
        }
    }
}
