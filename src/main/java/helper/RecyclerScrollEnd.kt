package helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** After each scroll, hands onScrolled the position of the last row wholly in view. */
fun RecyclerView.addOnScrollEnd(onScrolled: (Int) -> Unit) = addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (layoutManager as? LinearLayoutManager)?.let { onScrolled(it.findLastCompletelyVisibleItemPosition()) }
    }
})
