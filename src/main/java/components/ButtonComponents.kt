package components

import android.view.View
import unnamed.ButtonBinding
import unnamed.setupButton

/** The button's text and the action its click runs. */
fun ButtonBinding.setup(text: String?, clickAction: (View) -> Unit) = setupButton(text, clickAction)

/** Enables or disables the button. */
fun ButtonBinding.setButtonEnabled(enabled: Boolean) {
    button.isEnabled = enabled
}

/** The button's text, whether it is enabled, and the action its click runs. */
fun ButtonBinding.bindButton(buttonText: String?, isEnabled: Boolean = true, onClick: (View) -> Unit) =
    setupButton(buttonText, isEnabled, onClick)
