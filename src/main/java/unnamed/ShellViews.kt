package unnamed

import androidx.lifecycle.lifecycleScope

// Helpers the shell's sheets and screens call that no other file gives.

/** The input component's hint and its starting text (null leaves the field empty). */
fun AmountSummaryBinding.setupInputField(hint: String?, text: String?) {
    hintTv.text = hint
    editText.setText(text)
}

/** The picker's selection divider in the given colour (the framework's field, before API 29). */
fun android.widget.NumberPicker.setDividerColor(color: Int) {
    try {
        val field = android.widget.NumberPicker::class.java.getDeclaredField("mSelectionDivider")
        field.isAccessible = true
        field.set(this, android.graphics.drawable.ColorDrawable(color))
        invalidate()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The input's keyboard type and longest text; onInputStateChanged gets whether it holds any text
 * after each edit.
 */
fun AmountSummaryBinding.setupInput(
    activity: android.app.Activity,
    onInputStateChanged: (Boolean) -> Unit,
    inputType: Int,
    maxLength: Int?
) {
    editText.inputType = inputType
    maxLength?.let { editText.filters = arrayOf(android.text.InputFilter.LengthFilter(it)) }
    editText.addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: android.text.Editable?) = onInputStateChanged(!s.isNullOrEmpty())
    })
}

/** The confirm button's text, enabled state and click. */
fun ir.elrira.ghabzino.databinding.BillPaymentButtonsBinding.setupButton(
    text: String?,
    isEnabled: Boolean,
    onClick: (android.view.View) -> Unit
) {
    confirmButton.text = text
    confirmButton.isEnabled = isEnabled
    confirmButton.setOnClickListener { onClick(it) }
}

/** The keypad again takes touches at full opacity (enabled), or is dimmed. */
fun PasswordKeypadBinding.setInputEnabled(enabled: Boolean) {
    a.alpha = if (enabled) 1f else 0.3f
    if (enabled) a.setOnTouchListener(null)
}

/** The scope a sheet's work runs in: its activity's lifecycle, else the main thread's. */
val android.app.Dialog.sheetScope: kotlinx.coroutines.CoroutineScope
    get() = (context as? androidx.lifecycle.LifecycleOwner)?.lifecycleScope ?: kotlinx.coroutines.MainScope()

/**
 * The input as a search field: its hint, the icon at its start (padding a dimension resource) and
 * its text alignment (a View.TEXT_ALIGNMENT_ value).
 */
fun AmountSummaryBinding.setupSearchField(hint: String, iconDrawable: Int, textAlignment: Int, iconPadding: Int) {
    hintTv.text = hint
    editText.textAlignment = textAlignment
    startIconIv.setImageResource(iconDrawable)
    val padding = root.context.resources.getDimensionPixelSize(iconPadding)
    startIconIv.setPadding(padding, padding, padding, padding)
    startIconIv.visibility = android.view.View.VISIBLE
}

/** onAction gets the input's text when the keyboard's action actionId is pressed. */
fun AmountSummaryBinding.setOnImeActionListener(actionId: Int, input: AmountSummaryBinding, onAction: (String) -> Unit) {
    editText.imeOptions = actionId
    editText.setOnEditorActionListener { _, id, _ ->
        if (id == actionId) onAction(input.getText())
        id == actionId
    }
}

/** A string the code keeps hidden, handed back as it stands: nothing is decoded. */
fun resolveString(context: android.content.Context, hidden: String): String = hidden

/** The row's binding, under the name the input screens read it by. */
val RecyclerViewHolder.customViewBinding: androidx.viewbinding.ViewBinding get() = binding
