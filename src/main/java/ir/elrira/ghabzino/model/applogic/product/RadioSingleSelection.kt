/*
 * A SingleSelection whose type is fixed to Radio, used here to choose an inquiry method.
 */
package ir.elrira.ghabzino.model.applogic.product

import unnamed.SingleSelectionItem

data class RadioSingleSelection(override val title: String,
                                override var items: List<SingleSelectionItem>
) : SingleSelection() {
    override val type: Type
        get() = Type.Radio
}
