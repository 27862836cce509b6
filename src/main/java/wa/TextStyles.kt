package wa

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/** Gives the text the style's appearance (size, font, colour). */
@Suppress("UNUSED_PARAMETER")
fun TextView.applyStyle(context: Context, @StyleRes style: Int) = TextViewCompat.setTextAppearance(this, style)

/** The colour resource's value. */
fun toColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)
