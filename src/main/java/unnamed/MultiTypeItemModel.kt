package unnamed

/**
 * typeValue is mutable and untyped, so one model serves every ItemType.
 */
data class MultiTypeItemModel(
    @i55("icon")
    val icon: Int,
    @i55("iconTint")
    val iconTint: Int? = null,
    @i55("title")
    val title: String,
    @i55("type")
    val type: ItemType,
    @i55("typeValue")
    var typeValue: Any?,
    @i55("isEnable")
    val isEnable: Boolean = true,
    @i55("onClickListener")
    val onClickListener: (Any?) -> Unit
) {
    enum class ItemType {
        SWITCH,
        TEXT,
        FORWARD,
        NONE,
    }
}
