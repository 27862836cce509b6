package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import extensions.loadImage as loadImageInto
import androidx.core.content.ContextCompat
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.whygoogle.activity.WhyGoogleActivity
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.setVerticalLayoutManager

/** e.g. 12500 with "ریال" gives "12,500 ریال". */
fun Number.formatWithUnit(unit: String): String = formatAmount(unit)

/** A vertical list. */
fun RecyclerView.setUpRecyclerView() = setVerticalLayoutManager()

@JvmName("setUpRecyclerViewOf")
fun setUpRecyclerView(recyclerView: RecyclerView) = recyclerView.setUpRecyclerView()

/** The button's text, its text colour when given, and its click. */
fun TextView.setUpButton(text: String?, textColor: Int? = null, onClick: (View) -> Unit) {
    this.text = text
    textColor?.let { setTextColor(it) }
    setOnClickListener { onClick(it) }
}

fun ButtonBinding.setUpButton(text: String?, onClick: (View) -> Unit) = button.setUpButton(text, null, onClick)

/** Shows a text that may carry spans (a price with its unit, a highlighted part). */
fun TextView.setSpanText(text: CharSequence?) {
    this.text = text
}

/** An amount shown with the rial unit, e.g. 12500 gives "12,500 ریال". */
fun TextView.setSpanText(amount: Number) = setSpanText(amount.formatAmount())

object NavigationHelper {
    /**
     * Starts fragment on the host; with clearStack or cleanAllBackStack every screen beneath is
     * taken off first, so it becomes the only one. onEnd runs once it is shown.
     */
    @JvmStatic
    fun startFragment(
        activity: WhyGoogleActivity<*>,
        fragment: WhyGoogleFragment<*>,
        clearStack: Boolean,
        cleanAllBackStack: Boolean,
        launchMode: LaunchMode,
        onEnd: (() -> Unit)? = null
    ) {
        if (clearStack || cleanAllBackStack) activity.startWithPopTo(fragment, null, onEnd) else activity.start(fragment, onEnd)
    }

    /** Opens fragment on top of from, in from's host. */
    @JvmStatic
    fun addFragment(from: WhyGoogleFragment<*>, fragment: WhyGoogleFragment<*>) = from.start(fragment, null)
}

/** The list's first element, or null when it is empty. */
fun <T> firstItem(list: List<T>): T? = list.firstOrNull()

/** e.g. ("1402/01/05 10:30", " ") gives ["1402/01/05", "10:30"]. */
fun splitOn(text: CharSequence, delimiter: String): List<String> = text.split(delimiter)

/** A vertical list, as result screens and sheets lay out their rows. */
fun RecyclerView.prepare() = setVerticalLayoutManager()

fun RecyclerView.applyDefaultLayout() = setVerticalLayoutManager()

fun Context.resolveColor(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@JvmName("resolveColorOf")
fun resolveColor(context: Context, colorRes: Int): Int = context.resolveColor(colorRes)

/** Runs block on the main thread after delayMillis. */
fun runDelayed(delayMillis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ block() }, delayMillis)
}

/** Offers the picture to the apps that share images (it is put in the gallery to be shared). */
fun Bitmap.shareImage(activity: Activity) {
    val path = MediaStore.Images.Media.insertImage(activity.contentResolver, this, "share", null) ?: return
    val intent = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
    activity.startActivity(Intent.createChooser(intent, null))
}

@JvmName("shareImageOf")
fun shareImage(image: Bitmap?, activity: Activity) {
    image?.shareImage(activity)
}

/** The filled (primary) button: its text and click. */
fun ButtonBinding.setupFilledButton(text: String?, onClick: (View) -> Unit) = button.setUpButton(text, null, onClick)

/** The button's text and click. */
fun ButtonBinding.setText(text: String?, onClick: (View) -> Unit) = button.setUpButton(text, null, onClick)

/** The button's text, in textColor when one is given, and its click. */
fun ButtonBinding.setTextAndClick(text: String?, textColor: Int?, onClick: (View) -> Unit) = button.setUpButton(text, textColor, onClick)

fun ButtonBinding.onClick(text: String?, onClick: (View) -> Unit) = button.setUpButton(text, null, onClick)

/** Drops the list's previous rows and lays it out vertically for the adapter set next. */
fun RecyclerView.clear() {
    adapter = null
    setVerticalLayoutManager()
}

/** Loads the image at url into the view (Glide). */
fun ImageView.loadImage(url: String?) = loadImageInto(url)

@JvmName("loadImageFrom")
fun loadImage(from: String?, imageView: ImageView) = imageView.loadImage(from)

/** Starts fragment on this screen's host (see NavigationHelper.startFragment); nothing while detached. */
fun WhyGoogleFragment<*>.startFragment(
    fragment: WhyGoogleFragment<*>,
    clearStack: Boolean,
    cleanAllBackStack: Boolean,
    launchMode: LaunchMode = LaunchMode.NORMAL
) {
    whyGoogleActivity?.let { NavigationHelper.startFragment(it, fragment, clearStack, cleanAllBackStack, launchMode) }
}

/** A new list with the same elements, so later changes to the source do not show in it. */
fun <T> copyToList(items: Iterable<T>): List<T> = items.toList()

/** A vertical list, then [block] on it (its adapter). */
inline fun RecyclerView.adapt(block: RecyclerView.() -> Unit) {
    setUpRecyclerView()
    block()
}
