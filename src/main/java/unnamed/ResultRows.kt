package unnamed

/** Padding of a result row: left and right, then top and bottom, in pixels. */
data class ItemPadding(val horizontal: Int, val vertical: Int)

/** A result card: its title over its key and value rows. */
data class SectionRow(val title: String, val items: List<SummaryItem>)

/** One calculation row of a result: its title, its key and value rows and the row's padding. */
data class TaxCalculationRow(val title: String?, val items: List<SummaryItem>, val padding: ItemPadding)
