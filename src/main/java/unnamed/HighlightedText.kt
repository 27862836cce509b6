/*
 * Colours part of a TextView's text from a HighlightedText. With the defaults, start and end are
 * both 0, so no span is set and the text shows plain.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A text whose part from start up to end is drawn in the highlight colour; none by default. */
data class HighlightedText(
    val text: String,
    val start: Int = 0,
    val end: Int = 0,
    @ColorRes val highlight: Int = Res.text_light_3
)

fun TextView.setHighlightedText(highlightedText: HighlightedText) {
    val spannable = SpannableString(highlightedText.text)
    /**
     * A span is set only when 0 <= start < end <= length. For example, start 2 and end 5 on a
     * 4-character text set no span, but the text is still shown.
     */
    if (highlightedText.start in 0 until highlightedText.end && highlightedText.end <= spannable.length) {
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, highlightedText.highlight)),
            highlightedText.start, highlightedText.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = spannable
}

fun TextView.setHighlightedText(text: String) = setHighlightedText(HighlightedText(text))
