package spans

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

/** Shows text with the characters from start to end in color, and bold when isBold. */
fun TextView.toSpannable(text: String, start: Int, end: Int, color: Int, isBold: Boolean) {
    val spannable = SpannableString(text)
    spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (isBold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannable
}
