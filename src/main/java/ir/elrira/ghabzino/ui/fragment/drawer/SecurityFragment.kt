/*
 * Builds the password and security settings page. onCreate hides the fingerprint row and wires the
 * define-password button. onFragmentVisible refreshes everything that depends on
 * LockManager.password each time the page shows. The remove-password row and the lock-delay row
 * appear only when a password exists. Removing the password and closing the lock-delay sheet both
 * lead to a refresh: the first reruns onFragmentVisible and the second calls updateTime.
 */
package ir.elrira.ghabzino.ui.fragment.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.FragmentSecurityBinding
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.LockTimeBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.YesNoBottomSheet
import ir.elrira.whygoogle.helper.changeVisibility
import ir.elrira.whygoogle.helper.makeGone
import manager.LockManager

open class SecurityFragment : AyanFragment<FragmentSecurityBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSecurityBinding
        get() = BindingInflater

    override var pageTitle: String
        get() = "رمز عبور و امنیت"
        set(value) {}

    override fun onCreate() {
        super.onCreate()
        binding.fingerPrintLl.makeGone()
        binding.definePassButton.setOnClickListener {
            start(DefinePasswordFragment())
        }
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        binding.removePassLl.changeVisibility(LockManager.password.isNotEmpty())
        binding.removePassLl.setOnClickListener {
            YesNoBottomSheet(requireContext(), "آیا تمایل دارید ورود به برنامه با رمز عبور را غیرفعال کنید؟", {
                LockManager.password = ""
                // Because onFragmentVisible is open, this call goes to any subclass override, so
                // the subclass's rows are recomputed too.
                onFragmentVisible()
            }).show()
        }

        if (LockManager.password.isNotEmpty()) {
            binding.passDescriptionTv.text = "شما برای ورود به برنامه قبضینو، رمز ۴ رقمی تعریف کرده‌اید."
            binding.passActionTv.text = "تغییر رمز عبور"
        } else {
            binding.passDescriptionTv.text = "در حال حاضر رمزی برای ورود به برنامه تعریف نکرده‌اید. شما می‌توانید جهت افزایش امنیت، یک رمز ۴ رقمی تعریف کنید."
            binding.passActionTv.text = "ایجاد رمز عبور"
        }

        binding.timeLl.changeVisibility(LockManager.password.isNotEmpty())
        binding.timeLl.setOnClickListener {
            LockTimeBottomSheet(mainActivity()).also { bottomSheet ->
                bottomSheet.setOnDismissListener {
                    // Refreshes the label after the sheet closes, so it shows whatever
                    // LockManager.time holds at that point.
                    updateTime()
                }
                bottomSheet.show()
            }
        }
        updateTime()
    }

    /**
     * Maps the delay to a label by exact match, so any value not listed, such as 45000, falls
     * through to the one-hour label.
     */
    fun updateTime() {
        // Lock delay is stored in milliseconds
        binding.timeValueTv.text = when (LockManager.time) {
            0L -> "بلافاصله"
            60000L -> "۱ دقیقه"
            120000L -> "۲ دقیقه"
            300000L -> "۵ دقیقه"
            600000L -> "۱۰ دقیقه"
            1800000L -> "۳۰ دقیقه"
            else -> "یک ساعت"
        }
    }
}
