package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** The OCR SDK's message: a dialog with the text and a button that closes it. */
object MessageDialog {
    @JvmStatic
    fun show(fragment: Fragment, message: String) {
        AlertDialog.Builder(fragment.requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
