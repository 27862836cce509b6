package util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/** dp in pixels on the context's screen (the system's when there is no context). */
fun dpToPx(context: Context?, dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), (context?.resources ?: Resources.getSystem()).displayMetrics)
