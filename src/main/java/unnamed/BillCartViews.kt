package unnamed

/** Shows spanText with its span (colour, bold face, size) over its part. */
fun android.widget.TextView.setSpanText(spanText: SpanText) = setupSecondOption(spanText)
