package helper

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/** Whether this position is even; lists alternate their row colours by it. */
fun Int.isEven(): Boolean = this % 2 == 0

/** Gives a row the even or the odd background colour resource. */
fun View.setRowBackground(isEven: Boolean, evenColor: Int, oddColor: Int) =
    setBackgroundResource(if (isEven) evenColor else oddColor)

/** A colour resource as a colour of the row's context. */
fun ViewBinding.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(root.context, id)

/** Dims and disables the view while isDisabled holds; restores it otherwise. */
fun View.setState(isDisabled: Boolean) {
    isEnabled = !isDisabled
    alpha = if (isDisabled) 0.5F else 1F
}

/** Tints the image with the colour resource. */
fun ImageView.tintView(@ColorRes color: Int) = unnamed.tintImage(this, color)

/** A colour resource as a colour of the row's context (the older rows' name). */
fun ViewBinding.resolveColor(@ColorRes id: Int): Int = getColorCompat(id)

/** The icon of a history row's bill type, as the newer history rows show it. */
fun getIconByBillType(billType: String): Int = unnamed.SideSheetEdge.getBillIconRes(billType)
