package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// Helpers of the payment, card and history screens.

/** The filled (primary) button: its text and click action. */
fun ButtonBinding.styleFilledButton(text: String, onClick: (View) -> Unit) {
    button.text = text
    button.setOnClickListener { onClick(it) }
}

/** Opens url in a browser; onFailure runs when nothing can open it. */
fun goToURL(url: String, context: Context, onFailure: (() -> Unit)?) = url.openUrl(context, onFailure)

@JvmName("openUrlOrElse")
fun openUrl(url: String, context: Context, onFailure: (() -> Unit)?) = url.openUrl(context, onFailure)

/** The view as drawn now, e.g. a receipt to share as an image. */
fun View.captureBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * An amount given as text, grouped by thousands with at most decimals fraction digits, then the
 * unit: "1234567.891" with 2 and "ریال" gives "1,234,567.89 ریال". Text that is no number is kept.
 */
fun String.formatDecimalWithUnit(decimals: Int, unit: String): String {
    val number = toBigDecimalOrNull() ?: return "$this $unit"
    val format = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US))
    format.maximumFractionDigits = decimals
    format.roundingMode = RoundingMode.HALF_UP
    return "${format.format(number)} $unit"
}

/** Digits of an amount grouped by thousands, e.g. "1500000" gives "1,500,000"; other text is kept. */
fun String.separateAmount(): String = toLongOrNull()?.formatNumber() ?: this

/** Persian and Arabic-Indic digits as Latin ones, e.g. "۶۰۳۷" gives "6037". */
fun String.normalizeDigits(): String = map { c ->
    when (c) {
        in '۰'..'۹' -> '0' + (c - '۰')
        in '٠'..'٩' -> '0' + (c - '٠')
        else -> c
    }
}.joinToString("")

/** A card number in groups of four, e.g. "6037991234567890" gives 6037, 9912, 3456, 7890. */
fun String.groupDigits(): List<String> = chunked(4)

/** A card number with a space between its groups of four. */
fun String.toPanWithSpace(): String = groupDigits().joinToString(" ")

/** The text without styling, shown left to right as a number. */
fun plainText(text: String): String = "\u200E$text"

/** text after every change of the field. */
fun TextView.addTextWatcher(onChanged: (String) -> Unit) = doAfterTextChanged { onChanged(it?.toString().orEmpty()) }

/** Runs onAction on the keyboard's action key (Done, Search, ...). */
fun TextView.setOnEditorAction(onAction: () -> Unit) = setOnEditorActionListener { _, _, _ ->
    onAction()
    true
}

/** A click listener that ignores clicks coming within half a second of the last one. */
fun View.setOnBlockingClickListener(onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 500L) {
            lastClick = now
            onClick(it)
        }
    }
}

/** The history list's name for the listener the messages list uses. */
typealias PaginationScrollListener = EndlessScrollListener
