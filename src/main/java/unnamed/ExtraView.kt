package unnamed

data class ExtraView constructor(
        @field:JsonName("viewType") val viewType: ExtraViewType,
        @field:JsonName("data") val data: Any?
) {
    /**
     * The data field is typed Any?, so callers must cast it themselves.
     */
    enum class ExtraViewType {
        CarPlate,
        MotorPlate,
        TextView,
        DottedBox,
        ChooseImage,
        Message
    }
}
