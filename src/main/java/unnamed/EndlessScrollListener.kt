package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the last visible row's index on every scroll of the list, so the screen can load the
 * next page once the end is reached.
 */
class EndlessScrollListener(
    private val recyclerView: RecyclerView,
    private val onLoadMore: (Int) -> Unit
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        onLoadMore(layoutManager.findLastVisibleItemPosition())
    }
}
