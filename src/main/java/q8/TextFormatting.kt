package q8

import androidx.core.text.HtmlCompat

/** The text with its HTML marks applied; null stays null. */
fun String?.formattedText(): CharSequence? = this?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
