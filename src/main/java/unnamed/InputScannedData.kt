/*
 * Gson-mapped record of one scanned input: its value, view type and tag. Only value can be changed
 * after construction.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InputScannedData(
    @SerializedName(value = "value") var value: String? = null ,
    @SerializedName(value = "inputViewType") val inputViewType: InputType ,
    @SerializedName(value = "tag") val tag: String?)
