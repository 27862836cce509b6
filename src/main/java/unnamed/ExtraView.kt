/*
 * Gson-mapped pair of an ExtraViewType, matched by enum constant name from "viewType", and an
 * untyped data payload.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ExtraView constructor(
        @field:SerializedName("viewType") val viewType: ExtraViewType,
        @field:SerializedName("data") val data: Any?
) {
    enum class ExtraViewType {
        CarPlate,
        MotorPlate,
        TextView,
        DottedBox,
        ChooseImage,
        Message
    }
}
