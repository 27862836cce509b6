package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Subclasses supply items and type, while tag and title map to JSON keys.
 */
abstract class TaggedSection<T> {
    @SerializedName("tag")
    val tag: String = ""

    @SerializedName("title")
    var title: String? = null

    abstract val items: List<T>

    abstract val type: SectionType
}
