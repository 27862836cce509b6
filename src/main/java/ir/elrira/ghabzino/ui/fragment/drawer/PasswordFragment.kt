/*
 * Passcode keypad screen with four bullet indicators, and subclasses supply onInputChange to act
 * on what is typed. The digit buttons append their label text to currentInput, and the delete
 * button trims its last character. Every assignment to currentInput redraws the bullets and then
 * passes the whole string to onInputChange. The logout button asks for confirmation before logging
 * out, and back is handed to the activity.
 */
package ir.elrira.ghabzino.ui.fragment.drawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentPasswordBinding
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.YesNoBottomSheet

abstract class PasswordFragment : AyanFragment<FragmentPasswordBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPasswordBinding = FragmentPasswordBinding::inflate

    override val headerInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)?
        get() = null

    /**
     * Receives the full input after each change. The empty initial value does not trigger it,
     * because a property initializer writes the backing field without running the setter.
     */
    abstract val onInputChange: (String) -> Unit

    var currentInput = ""
        set(value) {
            field = value
            // One bullet per entered digit
            accessViews {
                // Resource 0 clears the image, so dot N is filled only when the input has at least
                // N characters. With "12", dots 1 and 2 show bullets and dots 3 and 4 are blank,
                // while input longer than four leaves all four filled.
                dot1.setImageResource(if (currentInput.isNotEmpty()) R.drawable.ic_bullet else 0)
                dot2.setImageResource(if (currentInput.length > 1) R.drawable.ic_bullet else 0)
                dot3.setImageResource(if (currentInput.length > 2) R.drawable.ic_bullet else 0)
                dot4.setImageResource(if (currentInput.length > 3) R.drawable.ic_bullet else 0)
            }
            onInputChange.invoke(currentInput)
        }

    override var pageTitle: String
        get() = ""
        set(value) {}

    override fun onCreate() {
        super.onCreate()

        accessViews {
            btnBack.setOnClickListener { onBackClick(this@PasswordFragment, it) }
            // A single listener serves all ten digit buttons, and the character appended is
            // whatever text the pressed button shows.
            val digitClickListener = View.OnClickListener { onDigitClick(this@PasswordFragment, it) }
            digitButton1.setOnClickListener(digitClickListener)
            digitButton2.setOnClickListener(digitClickListener)
            digitButton3.setOnClickListener(digitClickListener)
            digitButton4.setOnClickListener(digitClickListener)
            digitButton5.setOnClickListener(digitClickListener)
            digitButton6.setOnClickListener(digitClickListener)
            digitButton7.setOnClickListener(digitClickListener)
            digitButton8.setOnClickListener(digitClickListener)
            digitButton9.setOnClickListener(digitClickListener)
            digitButton10.setOnClickListener(digitClickListener)
            btnDelete.setOnClickListener { onDeleteClick(this@PasswordFragment, it) }
            btnLogout.setOnClickListener { onLogoutClick(this@PasswordFragment, it) }
        }
    }

    private fun onBackClick(fragment: PasswordFragment, view: View) {
        // Nothing happens if the fragment is detached, because activity is then null.
        fragment.activity?.onBackPressed()
    }

    private fun onDigitClick(fragment: PasswordFragment, view: View) {
        fragment.currentInput += (view as? TextView)?.text.toString()
    }

    private fun onDeleteClick(fragment: PasswordFragment, view: View) {
        if (fragment.currentInput.isNotEmpty())
            // The assignment goes through the setter, so the bullets redraw and onInputChange
            // fires. For example, "123" becomes "12" and dot3 is cleared.
            fragment.currentInput = fragment.currentInput.subSequence(0, fragment.currentInput.length - 1).toString()
    }

    private fun onLogoutClick(fragment: PasswordFragment, view: View) {
        // Only the positive action is supplied here: it logs out through the main activity with
        // "forgot_password" as the reason.
        YesNoBottomSheet(
            context = fragment.mainActivity(),
            message = """در صورتی که رمز عبور خود را فراموش کرده‌اید باید مجددا وارد حساب کاربری خود شوید.""",
            onPositiveButtonClicked = {
                fragment.mainActivity().logout("forgot_password")
            },
            positiveText = "ورود مجدد",
            negativeText = "انصراف"
        ).show()
    }
}
