package components

import android.content.Context
import component.bind
import ir.elrira.ghabzino.databinding.ComponentReceiptResultBinding
import ir.elrira.ghabzino.model.applogic.utils.KeyValue

/**
 * A receipt card of one result: its title, the two top labels (the owner and the number) and the
 * rows below them, all shown; centerImage shows the card's icon. The rows are the card's dotted
 * rows, so divider has them drawn as such (the card draws them so in any case).
 */
fun ComponentReceiptResultBinding.bindReceiptResult(
    context: Context,
    title: String?,
    centerImage: Boolean,
    topLeftLabelValue: KeyValue,
    topRightLabelValue: KeyValue,
    bottomRightList: List<KeyValue>,
    divider: Boolean
) = bind(
    context,
    title,
    centerImage,
    null,
    null,
    listOf(topRightLabelValue, topLeftLabelValue) + bottomRightList.map { if (divider) it.copy(showDivider = true) else it },
    true
)
