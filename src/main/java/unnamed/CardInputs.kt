package unnamed

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.databinding.ComponentCardPasswordBinding

// The card inputs of the in-app payment and card-entry screens: the card number, the expiry date
// (year and month inputs), CVV2, the card password and the save-card checkbox.

/** The expiry row's component: its year and month inputs. */
typealias ExpirationDateComponent = Date

/** The card password row's component: the password input, the OTP button and its countdown. */
typealias PasswordComponent = ComponentCardPasswordBinding

/** The card number as typed or chosen, without its separators. */
fun CardInputBinding.getCardNumberText(): String =
    cardNumberTv.text?.toString().orEmpty().replace("-", "").replace(" ", "")

fun CardInputBinding.cardNumberText(): String = getCardNumberText()

val Date.dateInput: AmountSummaryBinding get() = year
val Date.input: AmountSummaryBinding get() = year

fun Date.setInputEnabled(enabled: Boolean) {
    year.setInputEnabled(enabled)
    month.setInputEnabled(enabled)
}

/** Shows year and month; null leaves that input empty. */
fun Date.setDate(yearText: String?, monthText: String?) {
    year.editText.setText(yearText)
    month.editText.setText(monthText)
}

fun Date.setExpirationDate(yearText: String?, monthText: String?) = setDate(yearText, monthText)

fun Date.resetInput() {
    year.resetInput()
    month.resetInput()
}

/** The expiry as year then month, e.g. "0312" for year 03 and month 12. */
fun Date.getDateText(): String = year.getText() + month.getText()

fun Date.expirationDateText(): String = getDateText()

fun Date.clearExpirationDateFocus() {
    year.clearInputFocus()
    month.clearInputFocus()
}

fun AmountSummaryBinding.inputText(): String = getText()
fun AmountSummaryBinding.updateInputType(inputType: Int) = setInputType(inputType)
fun AmountSummaryBinding.changeInputType(inputType: Int) = setInputType(inputType)
fun AmountSummaryBinding.focusInput() = requestInputFocus()

fun PasswordInputBinding.getInputText(): String = editText.text?.toString().orEmpty()
fun PasswordInputBinding.inputText(): String = getInputText()

fun PasswordInputBinding.setInputType(inputType: Int) {
    editText.inputType = inputType
    editText.setSelection(editText.text?.length ?: 0)
}

fun PasswordInputBinding.updateInputType(inputType: Int) = setInputType(inputType)

fun PasswordInputBinding.requestInputFocus() {
    editText.requestFocus()
}

fun PasswordInputBinding.clearInputFocus() {
    editText.clearFocus()
}

fun CheckboxBinding.showComponent() {
    root.visibility = View.VISIBLE
}

fun CheckboxBinding.hideComponent() {
    root.visibility = View.GONE
}

fun CheckboxBinding.makeVisible() = showComponent()
fun CheckboxBinding.makeGone() = hideComponent()

/** The button's whole layout, shown or hidden as one. */
val ButtonBinding.buttonLayout: View get() = layout

/** A vertical list. */
fun RecyclerView.applyVerticalLayout() {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
}

/** The input type, keeping the cursor at the end (e.g. a password shown while its icon is pressed). */
fun AmountSummaryBinding.setInputMode(inputType: Int) = setInputType(inputType)

fun AmountSummaryBinding.clearErrorState() = setError(null)

/** The button itself, as the OTP request row names it. */
val ButtonBinding.btn: AppCompatButton get() = button

/** The card row's hint, as setCardNumber with its delete icon shown or not. */
fun CardInputBinding.setHint(hint: String, showDeleteIcon: Boolean) {
    cardNumberTv.hint = hint
    deleteIv.visibility = if (showDeleteIcon) View.VISIBLE else View.GONE
}

/** The chosen card's number in the card row; null empties the row and hides its bank icon. */
fun CardInputBinding.setCardData(card: ShaparakCard?) {
    setCardNumber(card?.MaskedPan ?: card?.Pan, card != null)
    if (card == null) setBankIcon(null)
}

/** The date the date row shows. */
fun DateInputBinding.getDateText(): String = valueTv.text?.toString().orEmpty()

/** The outlined icon button (component_button_outlined_icon): its text, start icon and click. */
fun ButtonStatusBinding.addActionButton(text: String, icon: Int, onClick: () -> Unit) {
    buttonText.text = text
    root.findViewById<ImageView>(ir.elrira.ghabzino.R.id.startIconIv)?.setImageResource(icon)
    root.setOnClickListener { onClick() }
}
