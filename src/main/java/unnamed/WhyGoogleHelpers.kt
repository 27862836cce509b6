/*
 * Every function here is a one-line forward to the library helper of the same name, imported under
 * a wg_ alias. The aliases keep each target's name apart from the local function that shares it,
 * so a call reaches the library and not this file. Several names come in two shapes: an extension,
 * and a plain function taking the receiver first. Both shapes compile to the same static JVM
 * signature in this file's class, so the plain one carries an @JvmName ending in Of. No function
 * holds state or adds logic; results, nulls and failures are the library's.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.whygoogle.helper.changeVisibility as wg_changeVisibility
import ir.elrira.whygoogle.helper.clearItemDecorations as wg_clearItemDecorations
import ir.elrira.whygoogle.helper.formatAmount as wg_formatAmount
import ir.elrira.whygoogle.helper.formatAmountWithUnit as wg_formatAmountWithUnit
import ir.elrira.whygoogle.helper.formatNumber as wg_formatNumber
import ir.elrira.whygoogle.helper.formatPrice as wg_formatPrice
import ir.elrira.whygoogle.helper.gone as wg_gone
import ir.elrira.whygoogle.helper.hide as wg_hide
import ir.elrira.whygoogle.helper.initLayoutManager as wg_initLayoutManager
import ir.elrira.whygoogle.helper.initRecyclerView as wg_initRecyclerView
import ir.elrira.whygoogle.helper.initialize as wg_initialize
import ir.elrira.whygoogle.helper.isVisible as wg_isVisible
import ir.elrira.whygoogle.helper.makeGone as wg_makeGone
import ir.elrira.whygoogle.helper.makeVisible as wg_makeVisible
import ir.elrira.whygoogle.helper.openUrl as wg_openUrl
import ir.elrira.whygoogle.helper.setGridLayout as wg_setGridLayout
import ir.elrira.whygoogle.helper.setVerticalLayoutManager as wg_setVerticalLayoutManager
import ir.elrira.whygoogle.helper.setVisible as wg_setVisible
import ir.elrira.whygoogle.helper.setVisibleIf as wg_setVisibleIf
import ir.elrira.whygoogle.helper.setupGridLayout as wg_setupGridLayout
import ir.elrira.whygoogle.helper.setupInput as wg_setupInput
import ir.elrira.whygoogle.helper.setupLayout as wg_setupLayout
import ir.elrira.whygoogle.helper.setupLayoutManager as wg_setupLayoutManager
import ir.elrira.whygoogle.helper.setupLinearLayout as wg_setupLinearLayout
import ir.elrira.whygoogle.helper.setupRecycler as wg_setupRecycler
import ir.elrira.whygoogle.helper.setupRecyclerView as wg_setupRecyclerView
import ir.elrira.whygoogle.helper.show as wg_show
import ir.elrira.whygoogle.helper.showIf as wg_showIf
import ir.elrira.whygoogle.helper.toJson as wg_toJson
import ir.elrira.whygoogle.helper.toJsonString as wg_toJsonString
import ir.elrira.whygoogle.helper.toPriceText as wg_toPriceText
import ir.elrira.whygoogle.helper.verticalSetup as wg_verticalSetup
import ir.elrira.whygoogle.helper.visibleOrGone as wg_visibleOrGone

// The view, number and JSON helpers under the package these files import them from; each one is
// the helper of ir.elrira.whygoogle.helper of the same name.

@JvmName("changeVisibilityOf")
fun changeVisibility(view: View, visible: Boolean) = view.wg_changeVisibility(visible)
/**
 * This is the extension form. With the plain form above, it would share the static signature
 * changeVisibility(View, boolean), which is why that one is changeVisibilityOf on the JVM.
 */
fun View.changeVisibility(visible: Boolean) = wg_changeVisibility(visible)
fun RecyclerView.clearItemDecorations() = wg_clearItemDecorations()
fun Number.formatAmount(unit: String): String = wg_formatAmount(unit)
fun Number.formatAmount(): String = wg_formatAmount()
/**
 * Java sees this as formatAmountOf(Number). Unrenamed, it would collide with Number.formatAmount()
 * above, which also compiles to formatAmount(Number).
 */
@JvmName("formatAmountOf")
fun formatAmount(amount: Number): String = wg_formatAmount(amount)
/**
 * It is renamed for the same reason, against Number.formatAmount(String). It reaches the library
 * through the extension form amount.wg_formatAmount(unit), not the plain form.
 */
@JvmName("formatAmountWithUnitOf")
fun formatAmount(amount: Number, unit: String): String = amount.wg_formatAmount(unit)
/**
 * This calls the library's separate formatAmountWithUnit, not formatAmount with a unit.
 */
fun formatAmountWithUnit(amount: Number, unit: String): String = wg_formatAmountWithUnit(amount, unit)
fun Number.formatNumber(): String = wg_formatNumber()
fun Number.formatPrice(unit: String): String = wg_formatPrice(unit)
fun Number.formatPrice(): String = wg_formatPrice()
fun View.gone() = wg_gone()
fun View.hide() = wg_hide()
/**
 * This is hideOf for Java, since hide(View) would clash with View.hide() on the JVM.
 */
@JvmName("hideOf")
fun hide(view: View) = view.wg_hide()
fun RecyclerView.initLayoutManager() = wg_initLayoutManager()
fun RecyclerView.initRecyclerView() = wg_initRecyclerView()
fun RecyclerView.initialize() = wg_initialize()
/**
 * This is isVisibleOf for Java, clear of View.isVisible(), which has the same static signature.
 */
@JvmName("isVisibleOf")
fun isVisible(view: View): Boolean = view.wg_isVisible()
fun View.isVisible(): Boolean = wg_isVisible()
fun View.makeGone() = wg_makeGone()
fun View.makeVisible() = wg_makeVisible()
/**
 * onFailure is handed on as given, null included.
 */
fun String.openUrl(context: Context, onFailure: (() -> Unit)?) = wg_openUrl(context, onFailure)
fun String.openUrl(context: Context) = wg_openUrl(context)
/**
 * This is openUrlOf for Java, since String.openUrl(Context) also compiles to openUrl(String,
 * Context).
 */
@JvmName("openUrlOf")
fun openUrl(url: String, context: Context) = wg_openUrl(url, context)
/**
 * setGridLayoutOf keeps this apart from RecyclerView.setGridLayout(Int), which also compiles to
 * (RecyclerView, int).
 */
@JvmName("setGridLayoutOf")
fun setGridLayout(recyclerView: RecyclerView, spanCount: Int) = wg_setGridLayout(recyclerView, spanCount)
fun RecyclerView.setGridLayout(spanCount: Int) = wg_setGridLayout(spanCount)
fun RecyclerView.setVerticalLayoutManager() = wg_setVerticalLayoutManager()
fun View.setVisible(visible: Boolean) = wg_setVisible(visible)
fun View.setVisibleIf(visible: Boolean) = wg_setVisibleIf(visible)
fun RecyclerView.setupGridLayout(spanCount: Int) = wg_setupGridLayout(spanCount)
fun View.setupInput() = wg_setupInput()
fun RecyclerView.setupLayout() = wg_setupLayout()
fun RecyclerView.setupLayoutManager(spanCount: Int) = wg_setupLayoutManager(spanCount)
fun RecyclerView.setupLayoutManager() = wg_setupLayoutManager()
fun RecyclerView.setupLinearLayout() = wg_setupLinearLayout()
fun RecyclerView.setupRecycler() = wg_setupRecycler()
fun RecyclerView.setupRecyclerView() = wg_setupRecyclerView()
/**
 * This is showOf for Java, clear of View.show().
 */
@JvmName("showOf")
fun show(view: View) = view.wg_show()
fun View.show() = wg_show()
fun View.showIf(visible: Boolean) = wg_showIf(visible)
/**
 * Any receiver is accepted and handed as it is to the library's toJson.
 */
fun Any.toJson(): String = wg_toJson()
fun Any.toJsonString(): String = wg_toJsonString()
fun Number.toPriceText(): String = wg_toPriceText()
fun RecyclerView.verticalSetup() = wg_verticalSetup()
fun View.visibleOrGone(visible: Boolean) = wg_visibleOrGone(visible)
