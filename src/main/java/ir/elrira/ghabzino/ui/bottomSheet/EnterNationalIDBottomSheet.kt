/*
 * Asks the user for a national ID in a bottom sheet and saves it to their profile. The filled
 * button first reads the current profile, then sends an UpdateProfileInfo call with the existing
 * first and last names plus the entered code. When that call succeeds, the code is stored in
 * nationalId and afterUpdatingUserData runs; when it fails, the sheet is shown again. The sheet
 * can't be cancelled and has no close option, so leaving goes through the logout button or the
 * back press handler.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.text.InputType
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.networking.callGetProfileInfo
import unnamed.CallbackOptions
import unnamed.PersonalDetails
import unnamed.SpanText
import unnamed.UpdateProfileInfoInput
import unnamed.setInputType

class EnterNationalIDBottomSheet(
    private val activity: BaseActivity<*>,
    val afterUpdatingUserData: () -> Unit,
) : GeneralBottomSheet(activity) {

    /**
     * Set only after the update call succeeds, so onBackPressed finishes the activity unless a
     * national ID was saved while this sheet existed.
     */
    var nationalId: String? = null

    override val title: String
        get() = "تکمیل پروفایل کاربری"
    override val description: SpanText
        get() = SpanText("کد ملی خود را وارد کنید.")
    override val isCancelable: Boolean
        get() = false
    override val hasCloseOption: Boolean
        get() = false
    override val inputHint: String
        get() = "کد ملی"
    override val inputText: String?
        get() = null
    override val emptyInputErrorMessage: String
        get() = "کد ملی خود را وارد کنید"
    override val filledBtnText: String
        get() = "ذخیره"
    override val outlinedBtnText: String?
        get() = "خروج از حساب کاربری"
    override val onFilledBtnClicked: (String) -> Unit
        get() = { input ->
            updateUserProfile(input)
        }
    override val onOutlinedBtnClicked: () -> Unit
        get() = {
            activity.logout("profile_completion")
        }
    override val onBackPressed: () -> Unit
        get() = {
            this.dismiss()
            // Without a national ID the user can't go on
            if (nationalId.isNullOrEmpty())
                activity.finish()
        }

    override fun onCreate() {
        super.onCreate()

        // Restricts the input to the numeric keyboard class, since a national ID is all digits.
        binding.inputLayout.setInputType(InputType.TYPE_CLASS_NUMBER)
    }

    // Hands over the profile, or null when it couldn't be fetched
    private fun getUserProfile(callback: (PersonalDetails?) -> Unit) {
        activity.ghabzinoApiServer2.callGetProfileInfo {
            onSuccess = {
                it?.let(callback)
            }
            animated = false
            cancelable = false
            onFailure = { callback(null) }
        }
    }

    private fun updateUserProfile(nationalCode: String) {
        // The profile is read first so the update sends the current first and last names again. If
        // that read fails, nothing is sent and the sheet is shown again.
        getUserProfile { userData ->
            if (userData == null) {
                show()
                return@getUserProfile
            }
            // The names come from the profile just read, so the update only changes the national
            // ID; the fourth argument is passed as null.
            val input = UpdateProfileInfoInput(
                FirstName = userData?.FirstName ?: "",
                LastName = userData?.LastName ?: "",
                NationalID = nationalCode,
                null
            )
            // A generic call on the endpoint named "UpdateProfileInfo" with no response body
            // expected, so success is judged only by which callback fires.
            activity.ghabzinoApiServer2.call<Void>(
                CallbackOptions<Void>().apply {
                    cancelable = false
                    // Recording the code here means a later back press dismisses the sheet without
                    // finishing the activity.
                    onSuccess = {
                        nationalId = nationalCode
                        afterUpdatingUserData()
                    }
                    onFailure = {
                        show()
                    }
                },
                "UpdateProfileInfo",
                input
            )
        }
    }
}
