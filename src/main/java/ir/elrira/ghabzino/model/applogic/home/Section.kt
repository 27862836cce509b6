/*
 * Base for home sections. Subclasses supply type and items, while title defaults to null and tag
 * defaults to empty.
 */
package ir.elrira.ghabzino.model.applogic.home

abstract class Section<T> {

    abstract val type: SectionType
    abstract val items: List<T>

    open val title: String? = null
    open val tag: String = ""

}
