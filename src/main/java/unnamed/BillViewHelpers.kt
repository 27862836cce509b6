package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import ir.elrira.ghabzino.databinding.ComponentNeshanMapBinding
import ir.elrira.whygoogle.helper.dialUssd
import ir.elrira.whygoogle.helper.formatAmount as wg_formatAmount
import ir.elrira.whygoogle.helper.persianDigit
import ir.elrira.whygoogle.helper.setVerticalLayoutManager as wg_setVerticalLayoutManager

// The view, text and amount helpers the bill screens (cart, payment type and terms sheets, bill
// inputs and results) call under these names.

/** Amounts as the bill screens show them: grouped digits, with or without the unit after them. */
fun Number.formatPriceToman(unit: String): String = wg_formatAmount(unit)
fun Number.toMoneyWithCurrency(unit: String): String = wg_formatAmount(unit)
fun Number.toMoneyWithoutCurrency(): String = wg_formatAmount("")
val Number.formatAsAmount: String get() = wg_formatAmount()

/** The grouped amount in Persian digits, as the cart's totals show it. */
fun Number.persianNumbers(): String = wg_formatAmount("").persianDigit("")

/** An amount read back from a shown text: the group separators and spaces go. */
fun String.removeAndTrim(): String = replace(",", "").trim()
fun String.stringToNullableLong(): Long? = toLongOrNull()

fun TextView.updateText(text: String) {
    this.text = text
}

fun TextView.setTwoTextViews(text: String) {
    this.text = text
}

fun getTextValue(view: TextView): String = view.text.toString()

fun TextView.setTextValue(value: String) {
    text = value
}

/** Shows the text, or hides the view; a given colour tints the text. */
fun TextView.setTextAndVisibility(text: String, visible: Boolean, @ColorInt textColor: Int?) {
    this.text = text
    visibility = if (visible) View.VISIBLE else View.GONE
    textColor?.let { setTextColor(it) }
}

fun TextView.setDrawableStart(@DrawableRes res: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)

fun ImageView.setDrawableResource(@DrawableRes res: Int) = setImageResource(res)

/** A button showing only an icon in the given tint and padding. */
fun TextView.setupIconButton(@DrawableRes icon: Int, @ColorInt tint: Int, padding: Int, onClick: () -> Unit) {
    val drawable = AppCompatResources.getDrawable(context, icon)?.mutate()
    drawable?.setTint(tint)
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    setPadding(padding, padding, padding, padding)
    setOnClickListener { onClick() }
}

fun View.isViewVisible(): Boolean = visibility == View.VISIBLE

/** The next change of the group's children (shown, hidden, resized) is animated. */
fun ViewGroup.animateViewsChange() = TransitionManager.beginDelayedTransition(this)

fun RecyclerView.setVerticalLayout() = wg_setVerticalLayoutManager()

/** The map fills its sheet. */
fun ComponentNeshanMapBinding.expandToFullScreen() {
    root.layoutParams = root.layoutParams?.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
}

/** A colour of the theme, by its attribute. */
@ColorInt
fun androidx.viewbinding.ViewBinding.getColorResourceWithAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    root.context.theme.resolveAttribute(attr, value, true)
    return value.data
}

fun androidx.viewbinding.ViewBinding.getDimens(@DimenRes res: Int): Int = root.resources.getDimensionPixelSize(res)

/** Opens the dialler with the bill's USSD payment code. */
fun callUssdCode(context: Context, code: String) = code.dialUssd(context)

fun Inquiry.isMCI(): Boolean = type == "MCIMobileBillInquiry"

/** The title above the bill input. */
fun BillInputBinding.setInputTitle(title: String) {
    inputLayout.hintTv.text = title
}

@ColorInt
fun androidx.viewbinding.ViewBinding.getColor(@ColorRes res: Int): Int = ContextCompat.getColor(root.context, res)

fun androidx.viewbinding.ViewBinding.getDimen(@DimenRes res: Int): Int = root.resources.getDimensionPixelSize(res)

/** The cart's icon buttons: the icon, its text beside it (and read out for it), and the click. */
fun IncludedButtonBinding.initHeaderButton(text: String, @DrawableRes icon: Int, onClick: () -> Unit) {
    button.setImageResource(icon)
    button.contentDescription = text
    button.setOnClickListener { onClick() }
    root.addView(TextView(root.context).also { it.text = text; it.setOnClickListener { onClick() } },
        RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.END_OF, button.id)
            addRule(RelativeLayout.CENTER_VERTICAL)
        })
}

fun IncludedButtonBinding.initIconButton(text: String, @DrawableRes icon: Int, @ColorRes tint: Int, onClick: () -> Unit) {
    initHeaderButton(text, icon, onClick)
    button.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, tint))
}

/** A grid of spanCount columns. */
fun RecyclerView.setupRecycler(spanCount: Int) = setGridLayout(spanCount)
