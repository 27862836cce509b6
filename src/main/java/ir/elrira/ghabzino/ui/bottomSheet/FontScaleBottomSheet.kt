/*
 * Lets the user pick a font scale on c, stores the chosen progress encrypted under fontScale, and
 * then moves to a fresh MainActivity.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.FontScaleBottomSheetBinding
import unnamed.ResultUtils
import unnamed.setupButton

class FontScaleBottomSheet(private val ayanActivity: BaseActivity<*>) :
    BaseBottomSheet<FontScaleBottomSheetBinding>(ayanActivity) {
    override val title: String
        get() = "تغییر اندازه متن\u200cها"
    override val binder: (LayoutInflater) -> FontScaleBottomSheetBinding
        get() = FontScaleBottomSheetBinding::inflate


    override fun onCreate() {
        super.onCreate()

        binding.apply {
            c.incrementProgressBy(25)
            val scale = ResultUtils.getFontScale()
            c.progress = scale
            b.setupButton("تایید", { onSaveFontScaleClick(binding, it) })
        }
    }

    private fun onSaveFontScaleClick(binding: FontScaleBottomSheetBinding, it: View) {
        val scale = binding.c.progress
        // The value is written before the activity is finished, and the new MainActivity is
        // started from the finishing activity's context.
        ResultUtils.preferencesManager.putEncrypted("fontScale", scale)
        dismiss()
        ayanActivity.finish()
        ayanActivity.startActivity(Intent(ayanActivity, MainActivity::class.java))
    }
}
