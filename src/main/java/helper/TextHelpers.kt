package helper

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import extensions.loadImage

/** Text styling of the list rows. */
object TextStyleHelper {
    /** The text's icon at its end, such as a row's copy mark or the details arrow. */
    @JvmStatic
    fun setDrawable(textView: TextView, @DrawableRes res: Int) =
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0)
}

/** The same end icon, called on the text view. */
fun TextView.setDrawable(@DrawableRes res: Int) = TextStyleHelper.setDrawable(this, res)

/** Text checks of the older screens. */
object TextFormatter {
    fun isNullOrEmptyText(text: String?): Boolean = text.isNullOrEmpty()
}

object ToastHelper {
    @JvmStatic
    fun showToast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

object ImageHelper {
    /** Loads the icon at url (the server's svg icons) into the view through Glide. */
    @JvmStatic
    fun loadSvg(imageView: ImageView, url: String) = imageView.loadImage(url)
}

object ColorResolver {
    /** A colour resource as a colour of the row's context. */
    @JvmStatic
    fun resolveColor(holder: RecyclerView.ViewHolder, @ColorRes color: Int): Int =
        ContextCompat.getColor(holder.itemView.context, color)

    /** A colour resource as a colour of the given context (the product catalogue's hints). */
    @JvmStatic
    fun resolveColor(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)
}
