package unnamed

import android.widget.TextView
import androidx.core.view.isGone
import ir.elrira.whygoogle.helper.PRICE_UNIT
import ir.elrira.whygoogle.helper.addComma

/** Shows a text whose part from start to end takes the colour, bold face and size it gives. */
fun TextView.setSpannedText(spanText: SpanText) = setupSecondOption(spanText)

/** An amount with the rial unit, the number in bold, e.g. 12500 gives "12,500 ریال". */
fun Number.toAmountSpanText(): SpanText {
    val number = addComma()
    return SpanText("$number $PRICE_UNIT", 0, number.length, bold = true)
}

/** The notice box under a sheet's text; shown again with showNotice. */
fun hideNotice(notice: NoticeBinding) {
    notice.root.isGone = true
}

fun showNotice(notice: NoticeBinding) {
    notice.root.isGone = false
}
