package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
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
