package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

/** A dimension resource in pixels, read through the row's context (an elevation, a margin). */
fun RecyclerView.ViewHolder.resolveDimen(dimenRes: Int): Float = itemView.resources.getDimension(dimenRes)

/** A drawable resource, read through the row's context. */
fun RecyclerView.ViewHolder.resolveDrawable(drawableRes: Int): Drawable? = ContextCompat.getDrawable(itemView.context, drawableRes)

/** The colour of a colour resource (a colour state list's default), read through the row's context. */
fun RecyclerView.ViewHolder.resolveOptionalColor(colorRes: Int): Int = ContextCompat.getColor(itemView.context, colorRes)

/** Applies a text appearance style to the text. */
fun TextView.applyTextStyle(context: Context, styleRes: Int) = TextViewCompat.setTextAppearance(this, styleRes)
