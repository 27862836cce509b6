package unnamed

import ir.elrira.ghabzino.databinding.ReceiptSummaryBinding
import ir.elrira.ghabzino.ui.base.BaseActivity

/** The receipt's card: its title over its summary rows and items, as a result card shows them. */
fun ReceiptSummaryBinding.initReceiptView(
    mainActivity: BaseActivity<*>,
    title: String?,
    showShowMore: Boolean,
    data1: SummaryItem?,
    data2: SummaryItem?,
    items: List<SummaryItem>,
    isExpanded: Boolean,
    showDivider: Boolean
) = resultCard.bindResultCardWithDefaults(mainActivity, title, showShowMore, data1, data2, items, isExpanded, showDivider)
