/*
 * Holds a titled, dated group of bills with their amount, count and selection state.
 */
package ir.elrira.ghabzino.model.api

data class GroupByBill(
    val Amount: Long,
    val Bills: List<Bill>,
    val Count: Long,
    val Title: String,
    val Date: String,
    val DayName: String,
    var isSelected: SelectionState = SelectionState.CHECKED
) {
    @get:JvmName("bills") val bills get() = Bills
    /**
     * Alias for isSelected, which starts CHECKED unless the constructor is given another state.
     */
    @get:JvmName("selected") @set:JvmName("selected") var selected: SelectionState get() = isSelected; set(value) { isSelected = value }
}
