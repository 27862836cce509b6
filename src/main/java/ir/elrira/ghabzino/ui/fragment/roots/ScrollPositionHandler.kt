/*
 * Takes a list position and asks HistoryFragment for the next page once that position reaches the
 * last loaded item.
 */
package ir.elrira.ghabzino.ui.fragment.roots

internal class ScrollPositionHandler(
    private val fragment: HistoryFragment,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        checkEndOfScroll(position)
    }

    fun checkEndOfScroll(position: Int) {
        // With 10 items, position 9 or beyond qualifies.
        if (position >= fragment.historyList.size - 1 && fragment.shouldPerformEndOfScroll()) {
            fragment.performEndOfScroll()
        }
    }
}
