package unnamed

/**
 * The app's kinds of CallbackRouter: 14, a bill row's second password (its callback first, then
 * the pay button), and 21, a plate part's text. (The other kinds merged into the same class stand
 * in CallbackRouter.java.)
 */
class CallbackRouter(@JvmField val limit: Int, @JvmField val tradCom: Any?, @JvmField val fragment: Any?) : OneArgFunction {

    override fun invoke(value: Any?): Any? {
        when (limit) {
            14 -> {
                val adapter = tradCom as CallbackAdapter2
                val binding = fragment as BillPaymentBinding
                val text = value as String
                // The adapter sees the text before the button state changes; text must not be null.
                // Example: 4 characters disable the button, 5 enable it.
                adapter.invoke(text)
                val button = binding.approvedButton
                // the button is enabled once at least five characters are entered
                val enabled = text.length >= 5
                button.button.isEnabled = enabled
            }
            21 -> {
                val binding = tradCom as CarPlateBinding
                @Suppress("UNCHECKED_CAST")
                val listener = fragment as (Any?) -> Any?
                val text = value as String
                // move on to the next field once three characters are entered
                if (text.length == 3) {
                    binding.nextPartEditText.requestFocus()
                }
                listener.invoke(PlateUtils.toPlateString(binding))
            }
        }
        return Unit
    }
}
