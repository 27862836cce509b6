/*
 * Base for single-choice lists: subclasses supply a title, a replaceable item list and a fixed
 * Type, either Radio or Icon.
 */
package ir.elrira.ghabzino.model.applogic.product

import unnamed.SingleSelectionItem

abstract class SingleSelection() {
    enum class Type {
        Radio,
        Icon
    }

    abstract val title: String

    abstract var items: List<SingleSelectionItem>

    abstract val type: Type

}
