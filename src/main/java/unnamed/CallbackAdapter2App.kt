package unnamed

/**
 * The app's kinds of CallbackAdapter2, the text callbacks of the in-app payment list and the plate
 * inputs: 18 hands a row's text to its listener, 19 keeps a bill row's second password and hands
 * it on, 22 selects the pair input's national ID, 23 moves on from a 3-digit city code. (The other
 * kinds merged into the same class stand in CallbackAdapter2.java.)
 */
class CallbackAdapter2(@JvmField val kind: Int, @JvmField val target: Any?) : OneArgFunction {

    override fun invoke(text: Any?): Any? {
        val obj = target
        when (kind) {
            18 -> (obj as TextInput).onTextChanged.invoke((text as String).toString())
            19 -> {
                val textFieldState = obj as BillPaymentItem
                // The text is stored before the listener runs, so the listener sees the updated
                // state.
                val rawValue = (text as String).toString()
                textFieldState.otp = rawValue
                textFieldState.onOtpChanged.invoke(rawValue)
            }
            22 -> {
                val etPairNationalID = (obj as PairInputBinding).etPairNationalID
                etPairNationalID.requestFocus()
                etPairNationalID.selectAll()
            }
            23 -> {
                // Acts only when exactly 3 characters are present: the city code is complete, so
                // the number input takes the focus.
                if ((text as String).length == 3) {
                    (obj as FixedLineBinding).numberInput.editText.requestFocus()
                }
            }
        }
        return Unit
    }
}
