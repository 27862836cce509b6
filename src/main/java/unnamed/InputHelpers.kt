package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.formatNumber
import ir.elrira.whygoogle.helper.openUrl

/** The length of the login's one-time code. */
private const val OTP_CODE_LENGTH = 5

/**
 * The text inputs (the component_input layout, bound as AmountSummaryBinding or
 * PasswordInputBinding): hint, input type and length, end icon, error line.
 */
object PinInputUtils {
    /** A paid/unpaid label in the status component: its text in the given colour, shown or hidden. */
    @JvmStatic
    fun applyStatus(binding: ButtonStatusBinding, text: String, visible: Boolean, colorRes: Int) {
        binding.buttonText.text = text
        binding.buttonText.setTextColor(ContextCompat.getColor(binding.root.context, colorRes))
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setupLayout(hint: TextView, editText: EditText, text: String?, inputType: Int, maxLength: Int) {
        hint.text = text
        editText.inputType = inputType
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    private fun showError(errorView: TextView, error: String?) {
        errorView.text = error
        errorView.visibility = if (error == null) View.GONE else View.VISIBLE
    }

    /** A PIN input whose end icon answers touches (e.g. shows the digits while held). */
    @JvmStatic
    fun initPinInput(
        binding: AmountSummaryBinding,
        title: String?,
        inputType: Int,
        maxLength: Int,
        endIconRes: Int,
        endIconTint: Int,
        onEndIconTouch: (View, MotionEvent) -> Boolean
    ) {
        setupLayout(binding.hintTv, binding.editText, title, inputType, maxLength)
        setEndIcon(binding.endIconIv, endIconRes, endIconTint)
        binding.endIconIv.setOnTouchListener { view, event -> onEndIconTouch(view, event) }
    }

    private fun setEndIcon(icon: ImageView, iconRes: Int, tint: Int) {
        icon.setImageResource(iconRes)
        icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(icon.context, tint))
        icon.visibility = View.VISIBLE
    }

    /** Changes the input type and keeps the cursor at the end. */
    @JvmStatic
    fun setInputType(binding: AmountSummaryBinding, inputType: Int) {
        binding.editText.inputType = inputType
        binding.editText.setSelection(binding.editText.text?.length ?: 0)
    }

    @JvmStatic
    fun getInputText(binding: AmountSummaryBinding): String = binding.editText.text?.toString().orEmpty()

    @JvmStatic
    fun getText(binding: PasswordInputBinding): String = binding.editText.text?.toString().orEmpty()

    @JvmStatic
    fun getCode(binding: PasswordInputBinding): String = getText(binding)

    @JvmStatic
    fun requestInputFocus(binding: PasswordInputBinding) {
        binding.editText.requestFocus()
        binding.editText.setSelection(binding.editText.text?.length ?: 0)
    }

    /** A null error hides the error line. */
    @JvmStatic
    fun setError(binding: PasswordInputBinding, error: String?) = showError(binding.errorTv, error)

    @JvmStatic
    fun setupLayout(binding: PasswordInputBinding, hint: String?, inputType: Int, maxLength: Int) =
        setupLayout(binding.hintTv, binding.editText, hint, inputType, maxLength)

    /** The keyboard's imeAction key hands the input's text to onAction. */
    @JvmStatic
    fun setupEndIcon(imeAction: Int, binding: PasswordInputBinding, onAction: (String) -> Unit) {
        binding.editText.imeOptions = imeAction
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == imeAction) onAction(getText(binding))
            actionId == imeAction
        }
    }

    /**
     * The one-time code input: digits only, up to the code's length; each change reports whether
     * the code is complete, and a complete code is checked at once.
     */
    @JvmStatic
    fun setup(
        binding: PasswordInputBinding,
        activity: AppCompatActivity,
        checkCode: () -> Unit,
        onTextChanged: (Boolean) -> Unit
    ) {
        setupLayout(binding.hintTv, binding.editText, binding.hintTv.text?.toString(), android.text.InputType.TYPE_CLASS_NUMBER, OTP_CODE_LENGTH)
        TextWatcherUtils.onTextChanged(binding.editText) { text ->
            val isComplete = text.length == OTP_CODE_LENGTH
            onTextChanged(isComplete)
            if (isComplete) checkCode()
        }
    }
}

object TextWatcherUtils {
    /** The card row: its hint, its end icon, and a tap on the row runs the row's action. */
    @JvmStatic
    fun bindCardInput(binding: CardInputBinding, hint: String, endIconRes: Int, cardNumber: String?, bankIcon: String?, onAction: Thunk) {
        binding.setHint(hint, true)
        binding.deleteIv.setImageResource(endIconRes)
        if (cardNumber != null) binding.setCardNumber(cardNumber, true)
        if (bankIcon != null) binding.setBankIcon(bankIcon)
        binding.root.setOnClickListener { onAction.invoke() }
    }

    /** onTextChanged gets the whole text after each change. */
    @JvmStatic
    fun addTextChangedListener(editText: EditText, onTextChanged: (String) -> Unit): TextWatcher {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onTextChanged(s?.toString().orEmpty())
        }
        editText.addTextChangedListener(watcher)
        return watcher
    }

    @JvmStatic
    fun onTextChanged(editText: EditText, onTextChanged: (String) -> Unit) =
        addTextChangedListener(editText, onTextChanged)
}

object EditTextUtils {
    @JvmStatic
    fun setText(view: TextView, text: String?) {
        view.text = text
    }

    private val watchers = java.util.WeakHashMap<EditText, TextWatcher>()

    /** Sets the EditText's watcher: the one set here before on it is removed. */
    @JvmStatic
    fun setTextWatcher(editText: EditText, watcher: TextWatcher) {
        watchers.put(editText, watcher)?.let(editText::removeTextChangedListener)
        editText.addTextChangedListener(watcher)
    }
}

object PairInputUtils {
    /** e.g. 12500 and "ریال" give "12,500 ریال". */
    @JvmStatic
    fun formatAmount(amount: Number, unit: String): String = amount.formatAmount(unit)
}

object InputLayoutUtils {
    /** Opens the link; when no app handles it, onFailure runs. */
    @JvmStatic
    fun openUrl(url: String, context: Context, onFailure: (() -> Unit)?) = url.openUrl(context, onFailure)

    /** The support line's number, as HomeFragment stores it from the server's configuration. */
    @JvmStatic
    fun getSupportPhoneNumber(context: Context): String =
        preferencesManager.getString("enc_callCenterPhoneNumber", "").orEmpty()

    /** Opens the dial screen with the number. */
    @JvmStatic
    fun callPhoneNumber(context: Context, phoneNumber: String) =
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
}

object UiUtils {
    @JvmStatic
    fun formatNumber(number: Number): String = number.formatNumber()

    @JvmStatic
    fun applyTheme(activity: BaseActivity<*>) = activity.applyNightMode()

    @JvmStatic
    fun getNfcStatus(activity: BaseActivity<*>): NfcInfo = activity.getNfcState()

    /** The retry button's text in textColor (a colour value) and its click. */
    @JvmStatic
    fun setupRetryButton(button: ButtonBinding, text: String, textColor: Int, onClick: (android.view.View) -> Unit) =
        button.setupOutlinedButton(text, textColor, onClick)
}
