/*
 * Holds an icon and text, plus an optional button's text, icon and click callback.
 */
package unnamed

data class DottedBoxData(
    val icon: Int,
    val text: String,
    val btnText: String?,
    val btnIcon: Int?,
    val onBtnClicked: (() -> Unit)?,
)
