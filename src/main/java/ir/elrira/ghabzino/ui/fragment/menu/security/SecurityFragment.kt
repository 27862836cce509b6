/*
 * Shows the security settings as a list inside a result-style fragment and handles taps on its
 * rows. initView chooses one of two row lists, depending on whether a password is set, and
 * installs a fresh adapter for it. It runs each time the fragment becomes visible and again after
 * the password is removed. The lock-time and fingerprint rows update in place through the
 * adapter's setItemValue. The password rows open other fragments. Pressing back always opens
 * MainFragment with the menu tab selected.
 */
package ir.elrira.ghabzino.ui.fragment.menu.security

import android.os.Build
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.ConfirmationBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.SimpleDataItemsBottomSheet
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import unnamed.DrawableResources
import unnamed.Inquiry
import unnamed.MultiTypeAdapter as ItemsAdapter
import ir.elrira.ghabzino.model.enums.BottomMenuItem as MainMenuItem
import unnamed.LaunchMode
import unnamed.NavigationHelper
import unnamed.MultiTypeItemModel
import unnamed.MultiTypeItemModel.ItemType.FORWARD
import unnamed.MultiTypeItemModel.ItemType.NONE
import unnamed.MultiTypeItemModel.ItemType.SWITCH
import unnamed.MultiTypeItemModel.ItemType.TEXT
import android.view.LayoutInflater
import unnamed.SecurityContentBinding
import unnamed.SimpleData
import unnamed.SpanText
import unnamed.getLockTime
import unnamed.getPassword
import unnamed.isFingerPrintAvailable
import unnamed.isFingerPrintEnabled
import unnamed.isPasswordSet
import unnamed.preferencesManager
import unnamed.resetItems
import unnamed.setFingerPrintEnabled

class SecurityFragment : BaseResultFragment<SecurityContentBinding>() {
    /**
     * This screen has no inquiry, payment details, amount or confirm action, so these base-class
     * hooks return null or false, or do nothing.
     */
    override val inquiryHistory: Inquiry? get() {
        return null
    }

    override val binder: (LayoutInflater) -> SecurityContentBinding
        get() = SecurityContentBinding::inflate

    override fun initInsiderView(insiderContentBinding: SecurityContentBinding) {
    }

    /**
     * Rebuilding on every visibility makes the rows match the stored settings each time the screen
     * is shown.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        initView()
    }

    override val paymentDetailsVisibility: Boolean get() {
        return false
    }

    override val totalPaymentAmount: Long? get() {
        return null
    }

    override fun onConfirmAndContinueBtnClicked() {
    }

    private fun initView() {
        // Read once per build. The when below turns it into a label: for example, 300000 gives the
        // five-minute text. Any value not listed, 0 included, shows the immediate-lock label.
        val lockTime = getLockTime()

        // These four rows are used when a password exists. The fingerprint switch is enabled only
        // when fingerprint is available.
        var passwordSetItems = listOf(
            MultiTypeItemModel(
                DrawableResources.ic_change_password,
                title = "تغییر رمز عبور",
                type = FORWARD,
                typeValue = null,
                onClickListener = { openNewPasswordScreen(it) }
            ),
            MultiTypeItemModel(
                DrawableResources.ic_auto_lock,
                title = "قفل خودکار اپلیکیشن",
                type = TEXT,
                typeValue = when (lockTime) {
                    60000L -> "پس از ۱ دقیقه"
                    300000L -> "پس از ۵ دقیقه"
                    600000L -> "پس از ۱۰ دقیقه"
                    1800000L -> "پس از ۳۰ دقیقه"
                    3600000L -> "پس از ۱ ساعت"
                    else -> "بلافاصله"
                },
                onClickListener = { showLockTimeDialog(it) }
            ),
            MultiTypeItemModel(
                DrawableResources.ic_finger_print,
                title = "ورود با اثر انگشت",
                type = SWITCH,
                typeValue = isFingerPrintEnabled(),
                isEnable = isFingerPrintAvailable(),
                onClickListener = { onFingerPrintToggled(it) }
            ),
            MultiTypeItemModel(
                DrawableResources.ic_remove_password,
                title = "حذف رمز عبور",
                type = NONE,
                typeValue = null,
                onClickListener = { confirmRemovePassword(it) }
            )
        )

        // This list is shown only when isPasswordSet() returns false. Its switch needs both
        // fingerprint availability and a set password to be enabled.
        val noPasswordItems = listOf(
            MultiTypeItemModel(
                DrawableResources.ic_auto_lock,
                title = "ایجاد رمز عبور",
                type = FORWARD,
                typeValue = null,
                onClickListener = { openDefinePasswordScreen(it) }
            ),
            MultiTypeItemModel(
                DrawableResources.ic_finger_print,
                title = "ورود با اثر انگشت",
                type = SWITCH,
                typeValue = isFingerPrintEnabled(),
                isEnable = isFingerPrintAvailable() && isPasswordSet(),
                onClickListener = { onFingerPrintSwitchChanged(it) }
            )
        )

        val shownItems = if (isPasswordSet())
            passwordSetItems
        else
            noPasswordItems

        // Both branches call resetItems and then install a new adapter over shownItems. If an
        // adapter already exists, it is detached first so that resetItems runs with no adapter
        // attached.
        insiderContentBinding.securityRv.run {
            if (adapter == null) {
                resetItems()
                adapter = ItemsAdapter(shownItems, null, 0)
            } else {
                adapter = null
                resetItems()
                adapter = ItemsAdapter(shownItems, null, 0)
            }
        }
    }

    private fun openNewPasswordScreen(any: Any?) {
        start(NewPasswordFragment(), null)
    }

    private fun showLockTimeDialog(o: Any?) {
        // Each option carries a tag, and onLockTimeSelected maps that tag to both a duration and a
        // label.
        SimpleDataItemsBottomSheet(
            context = mainActivity,
            title = "قفل خودکار اپلیکیشن",
            description = null,
            items = listOf(
                SimpleData("پس از ۱ دقیقه", "OneMinute"),
                SimpleData("پس از ۵ دقیقه", "FiveMinutes"),
                SimpleData("پس از ۱۰ دقیقه", "TenMinutes"),
                SimpleData("پس از ۳۰ دقیقه", "ThirtyMinutes"),
                SimpleData("پس از ۱ ساعت", "OneHour")
            ),
            onItemClickListener = { item: SimpleData?, i: Int, i1: Int ->
                onLockTimeSelected(item, i, i1)
            }
        ).show()
    }

    /**
     * A null item does nothing. An unknown tag stores 0 and shows the immediate label, which
     * matches the else branch in initView.
     */
    private fun onLockTimeSelected(item: SimpleData?, i: Int, i1: Int) {
        item?.apply {
            val newValue = when (tag) {
                "OneMinute" -> 60000L
                "FiveMinutes" -> 300000L
                "TenMinutes" -> 600000L
                "ThirtyMinutes" -> 1800000L
                "OneHour" -> 3600000L
                else -> 0L
            }

            // The next initView reads this stored value back. These tag-to-value and tag-to-label
            // mappings must stay in step with each other and with initView's mapping, or the row
            // will disagree with the stored setting.
            preferencesManager.putEncrypted("lockTime", newValue)

            val lockTimeText = when (tag) {
                "OneMinute" -> "پس از ۱ دقیقه"
                "FiveMinutes" -> "پس از ۵ دقیقه"
                "TenMinutes" -> "پس از ۱۰ دقیقه"
                "ThirtyMinutes" -> "پس از ۳۰ دقیقه"
                "OneHour" -> "پس از ۱ ساعت"
                else -> "بلافاصله"
            }

            // Only the TEXT-typed row is changed, without rebuilding the list. Nothing happens if
            // the adapter is not an ItemsAdapter.
            insiderContentBinding.securityRv.adapter.apply {
                if (this is ItemsAdapter) {
                    setItemValue(TEXT, lockTimeText)
                }
            }
        }
    }

    /**
     * Both fingerprint row handlers lead to changeFingerPrintStatus.
     */
    private fun onFingerPrintToggled(o: Any?) {
        changeFingerPrintStatus()
    }

    private fun changeFingerPrintStatus() {
        // The stored flag is flipped, then read back for the SWITCH row, so the switch always
        // shows the stored value and not a locally computed one.
        setFingerPrintEnabled(!isFingerPrintEnabled())
        insiderContentBinding.securityRv.adapter.apply {
            if (this is ItemsAdapter) {
                setItemValue(SWITCH, isFingerPrintEnabled())
            }
        }
    }

    private fun confirmRemovePassword(o: Any?) {
        ConfirmationBottomSheet(
            mainActivity,
            "حذف رمز عبور",
            SpanText("آیا از حذف رمز عبور اطمینان دارید؟"),
            onDeleteBtnClicked = { clearPasswordAndRefresh() }
        ).show()
    }

    /**
     * Stores an empty password, recomputes the fingerprint flag and rebuilds the whole list from
     * the new state.
     */
    private fun clearPasswordAndRefresh() {
        preferencesManager.putEncrypted("password", "")
        // The flag is set true only when all three checks pass: fingerprint is available, the API
        // level is at least M, and getPassword() returns non-empty text at this point.
        setFingerPrintEnabled(isFingerPrintAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getPassword().isNotEmpty())
        initView()
    }

    private fun openDefinePasswordScreen(o: Any?) {
        start(DefinePasswordFragment(), null)
    }

    private fun onFingerPrintSwitchChanged(o: Any?) {
        changeFingerPrintStatus()
    }

    /**
     * Returning true marks back as handled. Navigation goes straight to MainFragment with the menu
     * item preselected.
     */
    override fun onBackPressed(): Boolean {
        NavigationHelper.startFragment(mainActivity, MainFragment().apply {
            this.currentSelectedMenuItem = MainMenuItem.MENU
        }, true, false, LaunchMode.NORMAL)
        return true
    }
}
