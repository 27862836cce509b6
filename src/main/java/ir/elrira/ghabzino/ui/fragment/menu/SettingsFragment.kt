/*
 * Shows a settings screen inside the result-fragment shell that BaseResultFragment provides. The
 * header properties supply a fixed settings Inquiry with the edit icon, payment details and total
 * amount turned off. initInsiderView fills the inflated recycler with four rows: open
 * authentication, switch between day and night theme, change font size, and open security. The
 * security row checks the password state first, and when a password is set it asks for it through
 * a sheet held on mainActivity.
 */
package ir.elrira.ghabzino.ui.fragment.menu

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterPasswordBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.FontScaleBottomSheet
import ir.elrira.ghabzino.ui.fragment.menu.security.SecurityFragment
import ir.elrira.ghabzino.ui.fragment.userAccount.UserAccountAuthenticationFragment

import unnamed.Inquiry
import unnamed.AppUtils2
import unnamed.DrawableResources
import unnamed.ItemRecyclerviewBinding
import unnamed.MultiTypeItemModel
import unnamed.MultiTypeAdapter as MultiViewAdapter
import unnamed.StringIds
import unnamed.isPasswordSet as hasPassword
import unnamed.setupRecyclerView

class SettingsFragment : BaseResultFragment<ItemRecyclerviewBinding>() {

    /**
     * The body is empty, so nothing happens here when the base class reports this click.
     */
    override fun onConfirmAndContinueBtnClicked() {
    }

    override val inquiryHistory: Inquiry get() {
        // The title comes from a string resource through mainActivity, and a new Inquiry is built
        // on every read of this property.
        val key = mainActivity.getString(StringIds.menu_item_settings)
       return Inquiry(
            key,
            false,
            0L,
            "",
            "",
            "مدیریت اطلاعات حساب کاربری و دسترسی‌ها")
    }

    override val editIvVisibility: Boolean get() {
        return false
    }

    override val paymentDetailsVisibility: Boolean get() {
        return false
    }

    /**
     * Returning null gives the base class no amount to show.
     */
    override val totalPaymentAmount: Long? get() {
        return null}

    override val binder: (
        LayoutInflater
    ) -> ItemRecyclerviewBinding get() {
        // The base class calls this inflate reference to build the inner layout, and then passes
        // the result to initInsiderView.
        return ItemRecyclerviewBinding::inflate
    }

    override fun initInsiderView(insiderContentBinding: ItemRecyclerviewBinding) {
        insiderContentBinding.rvItems.run {
            // The list is set up before the adapter is attached, and rows appear in the order
            // given below.
            setupRecyclerView()
            // The theme row's switch is on only when the saved theme is exactly "dark". A tap
            // saves "dark" when the stored value is "light" and saves "light" for any other value.
            // It then finishes and relaunches MainActivity so the new theme applies.
            adapter = MultiViewAdapter(
                arrayListOf<MultiTypeItemModel>(
                    MultiTypeItemModel(
                        icon = DrawableResources.ic_authentication,
                        title = "احراز هویت",
                        type = MultiTypeItemModel.ItemType.FORWARD,
                        typeValue = null,
                        onClickListener = {
                            start(UserAccountAuthenticationFragment().apply {
                                // The referer is set before start, so the authentication screen
                                // already has it when it opens.
                                referer = "settings"
                            }, null)
                        }
                    ),
                    MultiTypeItemModel(
                        icon = DrawableResources.ic_dark_mode,
                        title = "حالت شب",
                        type = MultiTypeItemModel.ItemType.SWITCH,
                        typeValue = AppUtils2.getSelectedTheme(mainActivity) == "dark",
                        onClickListener = {
                            val selectedTheme = if (AppUtils2.getSelectedTheme(mainActivity) == "light") {
                                "dark"
                            } else {
                                "light"
                            }
                            AppUtils2.saveSelectedTheme(mainActivity, selectedTheme)
                            // Restart app
                            mainActivity.finish()
                            startActivity(Intent(mainActivity, MainActivity::class.java))
                        }
                    ),
                    MultiTypeItemModel(
                        icon = DrawableResources.ic_change_font_size,
                        title = "تغییر اندازه متن",
                        type = MultiTypeItemModel.ItemType.TEXT,
                        typeValue = null,
                        onClickListener = {
                            FontScaleBottomSheet(mainActivity).show()
                        }
                    ),
                    MultiTypeItemModel(
                        icon = DrawableResources.ic_security_password,
                        title = "رمز عبور و امنیت",
                        type = MultiTypeItemModel.ItemType.TEXT,
                        typeValue = null,
                        onClickListener = {
                            if (hasPassword()) {
                                // The sheet is stored on mainActivity while it is shown. The
                                // lambda runs whenever the sheet calls it back.
                                mainActivity.enterPasswordBottomSheet = EnterPasswordBottomSheet(mainActivity) {
                                    start(SecurityFragment(), null)
                                    // Clearing the reference after navigation drops the finished
                                    // sheet.
                                    mainActivity.enterPasswordBottomSheet = null
                                }
                                // A safe call is used because the property is nullable.
                                mainActivity.enterPasswordBottomSheet?.show()
                            } else {
                                // With no password set, the security screen opens directly.
                                start(SecurityFragment(), null)
                            }
                        }
                    ),
                ),
                null,
                0
            )
        }
    }
}
