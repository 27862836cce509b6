package views

import unnamed.ButtonStatusBinding

/** Sets the text of a status button (the result screens' pay button). */
fun ButtonStatusBinding.setButtonText(text: String) {
    buttonTv.text = text
}
