@file:JvmName("BillDetailsInputs")

package unnamed

import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.util.WeakHashMap

// The inputs of the in-app payment list (BillDetailsAdapter): the card row, the CVV2, expiry and
// second-password inputs and a bill's payment stamp. A rebound row replaces its input's listeners.

private val textActions = WeakHashMap<EditText, TextWatcher>()
private val lengthActions = WeakHashMap<EditText, TextWatcher>()

/** The title above the input, its hint, input type and length, and the end icon with its tint and touch. */
fun setupInput(
    binding: AmountSummaryBinding,
    title: String?,
    hint: String?,
    inputType: Int,
    maxLength: Int?,
    @DrawableRes endIcon: Int?,
    @ColorRes endIconTint: Int?,
    onEndIconTouch: View.OnTouchListener?
) {
    binding.hintTv.text = title
    binding.editText.hint = hint
    binding.editText.inputType = inputType
    binding.editText.filters = if (maxLength != null) arrayOf(InputFilter.LengthFilter(maxLength)) else arrayOf()
    val icon = binding.endIconIv
    icon.visibility = if (endIcon != null) View.VISIBLE else View.GONE
    if (endIcon != null) icon.setImageResource(endIcon)
    if (endIconTint != null) icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(icon.context, endIconTint))
    icon.setOnTouchListener(onEndIconTouch)
}

/** Hands the input's whole text to action after each change. */
fun setOnAction(binding: AmountSummaryBinding, action: OneArgFunction) {
    val editText = binding.editText
    textActions.remove(editText)?.let { editText.removeTextChangedListener(it) }
    textActions[editText] = TextWatcherUtils.addTextChangedListener(editText) { action.invoke(it) }
}

/** Limits the input to length characters; onComplete runs when that many are in. */
fun setInputLength(length: Int, binding: AmountSummaryBinding, onComplete: (() -> Unit)?) {
    val editText = binding.editText
    editText.filters = arrayOf(InputFilter.LengthFilter(length))
    lengthActions.remove(editText)?.let { editText.removeTextChangedListener(it) }
    if (onComplete != null) {
        lengthActions[editText] = TextWatcherUtils.addTextChangedListener(editText) { if (it.length == length) onComplete() }
    }
}

fun setText(binding: AmountSummaryBinding, text: String?) {
    binding.editText.setText(text)
}

/** A bill's payment stamp: its text in colorRes, shown only while active. */
fun setStatus(status: ButtonStatusBinding, text: String, active: Boolean, @ColorRes colorRes: Int) {
    status.buttonText.text = text
    status.buttonText.setTextColor(ContextCompat.getColor(status.root.context, colorRes))
    status.root.visibility = if (active) View.VISIBLE else View.GONE
}

/**
 * The card row: the card number's hint, the card picker on a tap, and the camera (OCR) button with
 * cameraIcon, shown only when there is an onCameraClick.
 */
fun bindCardInfo(card: CardInputBinding, title: String, onCameraClick: (() -> Unit)?, @DrawableRes cameraIcon: Int, onClick: View.OnClickListener) {
    card.cardNumberTv.hint = title
    card.root.setOnClickListener(onClick)
    card.ocrIv.setImageResource(cameraIcon)
    card.ocrIv.visibility = if (onCameraClick != null) View.VISIBLE else View.GONE
    card.ocrIv.setOnClickListener { onCameraClick?.invoke() }
}
