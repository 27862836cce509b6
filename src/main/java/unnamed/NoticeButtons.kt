package unnamed

import android.view.View

/** The title of the button with a start icon, and its click. */
fun ButtonStatusBinding.setupButton(text: String?, onClick: (View) -> Unit) {
    titleText.text = text
    root.setOnClickListener { onClick(it) }
}
