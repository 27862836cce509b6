/*
 * Fills a `BaseResultFragment` screen that turns on bill-issue notifications and shows whether
 * they are on. The overridden properties set the base layout: a visible switch, no edit icon, no
 * payment details, and a confirm button that finishes the activity. `initInsiderView` reads the
 * permission state and sets the switch to match. Turning the switch on can start a permission
 * request, and its result updates the switch. `notificationOk` and `notificationNotOk` then swap
 * the icon, text and bottom container to show the current state.
 */
package ir.elrira.ghabzino.ui.fragment.menu

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentNotificationsBinding
import ir.elrira.ghabzino.databinding.NotificationsTopContentBinding
import ir.elrira.ghabzino.databinding.SwitchBottomContentBinding
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show
import unnamed.Inquiry as InquiryHistory
import unnamed.fetch as observe

class NotificationsFragment : BaseResultFragment<FragmentNotificationsBinding>() {

    override val binder: (LayoutInflater) -> FragmentNotificationsBinding
        get() = FragmentNotificationsBinding::inflate
    override val inquiryHistory: InquiryHistory
        get() = InquiryHistory("فعال\u200cسازی اطلاع از صدور قبض", false, -1L, "", "", "")
    override val editIvVisibility: Boolean
        get() = false
    override val switchVisibility: Boolean
        get() = true
    /**
     * Turning the switch on asks for POST_NOTIFICATIONS only on API 33 and above, and only if it
     * is not already granted; older versions need no runtime request. Turning it off puts the
     * switch straight back on, so it cannot be turned off from here.
     */
    override val switchCheckedChanges: (Boolean) -> Unit
        get() = { isChecked: Boolean ->
            if (isChecked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        activityResultLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                    }
                }
            } else {
                (topContentViewBinding as NotificationsTopContentBinding).switchNotifications.isChecked = true
            }
        }
    override val paymentDetailsVisibility: Boolean
        get() = false
    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = true
    override val confirmAndContinueBtnText: String
        get() = "خروج از اپلیکیشن"
    override val totalPaymentAmount: Long?
        get() = null
    override fun onConfirmAndContinueBtnClicked() {
        requireActivity().finish()
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * the activity result API requires. The callback gets a map from each requested permission to
     * whether it was granted.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        var allPermissionsGranted = true
        permissions.entries.forEach {
            // Any entry matching POST_NOTIFICATIONS that is false marks the request as denied, and
            // the switch goes back to off.
            if (Manifest.permission.POST_NOTIFICATIONS.contains(it.key) && !it.value) {
                allPermissionsGranted = false
            }
        }
        if (!allPermissionsGranted) {
            (topContentViewBinding as NotificationsTopContentBinding).switchNotifications.isChecked = false
        } else {
            // After a grant, API 33 and above checks the permission again before choosing a state;
            // below 33 the enabled state is shown directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    notificationOk()
                } else {
                    notificationNotOk()
                }
            } else {
                notificationOk()
            }
        }
    }

    override fun initInsiderView(insiderContentBinding: FragmentNotificationsBinding) {
        // Starts as true because below API 33 no runtime grant is needed. Only on API 33 and above
        // does the permission check decide the switch position and the state shown.
        var isNotificationEnable = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                isNotificationEnable = true
            } else {
                isNotificationEnable = false
            }
        }
        (topContentViewBinding as NotificationsTopContentBinding).switchNotifications.isChecked = isNotificationEnable
        if (isNotificationEnable) {
            notificationOk()
        } else {
            notificationNotOk()
        }
    }

    private fun notificationOk() = insiderContentBinding.run {
        icon.setImageResource(R.drawable.vector_notification_enabled)
        titleTv.text = "در صورت تمایل به غیرفعال\u200cسازی اطلاع از صدور قبض می\u200cتوانید از طریق تنظیمات گوشی موبایل خود اقدام کنید."
        notificationDescriptionTv.show()
        (bottomContentViewBinding as? SwitchBottomContentBinding)?.containerRl?.show()
    }

    private fun notificationNotOk() = insiderContentBinding.run {
        icon.setImageResource(R.drawable.vector_notification_disabled)
        titleTv.text = "سرویس اطلاع\u200cرسانی غیرفعال است."
        notificationDescriptionTv.hide()
        // The description view is hidden here, but its text is still set from NotificationGuide in
        // each value observed from cacheServer2.configCache.
        cacheServer2.configCache.observe {
            notificationDescriptionTv.text = it.NotificationGuide
        }
        (bottomContentViewBinding as? SwitchBottomContentBinding)?.containerRl?.hide()
    }
}
