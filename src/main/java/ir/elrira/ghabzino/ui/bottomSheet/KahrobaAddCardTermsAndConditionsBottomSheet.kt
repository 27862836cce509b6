/*
 * Displays the given terms text with an acceptance checkbox and passes the checkbox state to the
 * callback on confirm. The box starts checked. Tapping the row flips it and enables or disables
 * the confirm button to match. Views of the shared layout that are not used here are hidden.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import components.setButtonEnabled
import components.setup
import unnamed.hideButton as hideComponent
import unnamed.setSpannedText as setRichText
import ir.elrira.ghabzino.databinding.BottomSheetWalletChargeTermsAndConditionsBinding
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.SpanText as RichText
import ir.elrira.whygoogle.helper.hide
import unnamed.hideButton as hide

class KahrobaAddCardTermsAndConditionsBottomSheet(context: Context, private val description: String, private val callback: (Boolean) -> Unit) :
    BaseBottomSheet<BottomSheetWalletChargeTermsAndConditionsBinding>(context) {
    override val binder: (LayoutInflater) -> BottomSheetWalletChargeTermsAndConditionsBinding
        get() = BottomSheetWalletChargeTermsAndConditionsBinding::inflate

    override val title: String
        get() = "قوانین و مقررات"

    override fun onCreate() {
        super.onCreate()
        binding.run {
            d.setup("تایید", clickAction = {
                dismiss()
                callback.invoke(g.isChecked)
            })
            c.setRichText(RichText(description))
            // The box flips only on ACTION_UP. Returning true for every event means the row
            // consumes all touches itself, so each full tap flips the box exactly once.
            h.setOnTouchListener { _, event ->
                if (event.action == android.view.MotionEvent.ACTION_UP) {
                    g.isChecked = !g.isChecked
                    d.setButtonEnabled(g.isChecked)
                }
                return@setOnTouchListener true
            }
            // Starts checked, so confirming without touching the row passes true to the callback.
            g.isChecked = true
            i.text = "قوانین و مقررات را می‌پذیرم."
            j.hide()
            b.hide()
            f.hideComponent()
            e.hideComponent()
        }
    }
}
