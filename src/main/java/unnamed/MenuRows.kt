package unnamed

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Tints the image with the colour resource. */
fun tintImage(imageView: ImageView, @ColorRes color: Int) =
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(getColorCompat(imageView.context, color)))

/** The dimension resource in pixels, from the row's own resources. */
fun ViewBinding.resolveDimen(@DimenRes id: Int): Int = root.resources.getDimensionPixelSize(id)

/**
 * A row's switch keeps its touches and passes a release on to the row as a click, so the row's
 * click handler decides the switch's state. kind names the row kind (1: the menu row).
 */
class TouchListener(private val holder: RecyclerView.ViewHolder, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) holder.itemView.performClick()
        return true
    }
}

/**
 * The code keeps some server addresses encoded. None is decoded: the setting's local backend
 * address stands in for every one of them.
 */
@Suppress("UNUSED_PARAMETER")
fun decodeString(encoded: String): String = ir.elrira.ayannetworking.networking.BackendAddress.baseUrl

/** The text without its last character, e.g. "1234" gives "123". */
fun removeLastChar(text: String): String = text.dropLast(1)

/** Opens the link; onFailure runs when no app can open it. */
fun openLink(url: String, context: android.content.Context, onFailure: (() -> Unit)?) = url.openUrl(context, onFailure)

/** The text the about screen shares: the app's name, as the version service shares it when no link is known. */
fun getShareText(context: android.content.Context): String =
    context.applicationInfo.loadLabel(context.packageManager).toString()

/** Offers the text to the apps that take plain text. */
fun shareText(context: android.content.Context, text: String) = ir.elrira.pushsdk.helper.ShareHelper.share(context, text)

/** Sets the button's text and click; kind names the button style (2: filled) the layout already has. */
@Suppress("UNUSED_PARAMETER")
fun ButtonBinding.setButtonText(text: String?, onClick: (View) -> Unit, kind: Int) = setUpButton(text, onClick)

/** Drops the rows kept for reuse, so the next adapter's rows are all made afresh. */
fun RecyclerView.resetItems() = recycledViewPool.clear()

/** Shows the binding's root view. */
fun ViewBinding.beVisible() { root.visibility = View.VISIBLE }

/** Hides the binding's root view and keeps its space. */
fun ViewBinding.beInvisible() { root.visibility = View.INVISIBLE }

/** Fills a contact button: its text, its icon before the text, and its click. */
fun ButtonBinding.initHeaderIcon(name: String, @androidx.annotation.DrawableRes iconResId: Int, action: (View) -> Unit) {
    button.text = name
    button.setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)
    button.setOnClickListener(action)
}
