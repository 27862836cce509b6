/*
 * Describes a piece of text with a start/end range, an optional color and size, and a bold flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * start and end default to -1 when not passed.
 */
data class SpanText(
    @SerializedName("text")
    val text: String,
    @SerializedName("start")
    val start: Int = -1,
    @SerializedName("end")
    val end: Int = -1,
    @SerializedName("color")
    val color: Int? = null,
    @SerializedName("bold")
    val bold: Boolean = false,
    @SerializedName("size")
    val size: Int? = null
)
