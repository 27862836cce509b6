package unnamed

/** Shows spanText with its span (colour, bold face, size) over its part. */
fun android.widget.TextView.setSpanText(spanText: SpanText) = setupSecondOption(spanText)

/** A vertical list, as the bill cycles are laid out. */
fun androidx.recyclerview.widget.RecyclerView.bind() = setVerticalLayoutManager()
