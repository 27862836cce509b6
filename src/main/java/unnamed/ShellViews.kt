package unnamed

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
