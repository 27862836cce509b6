/*
 * Abstract Gson-mapped section base: subclasses supply a typed items list and a SectionType, and
 * may override tag and title.
 */
package unnamed

import ir.elrira.ghabzino.model.applogic.home.SectionType

import com.google.gson.annotations.SerializedName

abstract class TaggedSection<T> {
    @SerializedName("tag")
    open val tag: String = ""

    @SerializedName("title")
    open val title: String? = null

    abstract val items: List<T>

    abstract val type: SectionType
}
