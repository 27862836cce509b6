package components

import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ir.elrira.ghabzino.ui.base.BaseActivity
import unnamed.AmountSummaryBinding
import unnamed.BillInfoBinding
import unnamed.ButtonStatusBinding
import unnamed.SummaryItem
import unnamed.bindTextChanges
import unnamed.build

/** Puts text in the input. */
fun AmountSummaryBinding.setInputText(text: String) {
    editText.setText(text)
}

/** The input's hint and input type, and its end icon (tinted) whose touches go to onEndIconTouch. */
fun AmountSummaryBinding.initInput(
    hint: String,
    inputType: Int,
    @DrawableRes endIcon: Int,
    @ColorRes endIconTint: Int,
    onEndIconTouch: (View, MotionEvent) -> Boolean
) {
    hintTv.text = hint
    editText.inputType = inputType
    endIconIv.setImageResource(endIcon)
    endIconIv.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, endIconTint))
    endIconIv.visibility = View.VISIBLE
    endIconIv.setOnTouchListener { view, event -> onEndIconTouch(view, event) }
}

/** Runs onChanged with the whole text after each edit. */
fun AmountSummaryBinding.onInputTextChanged(onChanged: (String) -> Unit) = bindTextChanges(editText, onChanged)

/** The payment's status stamp: its text in the given colour, shown only while isVisible. */
fun ButtonStatusBinding.setPaymentStatus(status: String, isVisible: Boolean, @ColorRes color: Int) {
    root.visibility = if (isVisible) View.VISIBLE else View.GONE
    titleTv.text = status
    titleTv.setTextColor(ContextCompat.getColor(root.context, color))
}

/** The bill's card: its title, summary and header rows and details, without the payable price in the header. */
fun BillInfoBinding.initBillInfo(
    activity: BaseActivity<*>,
    title: String?,
    isOutage: Boolean,
    summary: SummaryItem?,
    header: SummaryItem?,
    details: List<SummaryItem>,
    showQuote: Boolean
) = build(activity, title, isOutage, summary, header, details, showQuote, false)
