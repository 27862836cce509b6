/*
 * A SingleSelection whose type getter always reports Type.Icon, with a replaceable items list.
 */
package ir.elrira.ghabzino.model.applogic.product

import unnamed.SingleSelectionItem

data class IconSingleSelection(
    override val title: String,
    override var items: List<SingleSelectionItem>
) : SingleSelection() {
    override val type: Type
        get() = Type.Icon

}
