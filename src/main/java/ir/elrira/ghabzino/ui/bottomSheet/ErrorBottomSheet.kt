/*
 * Shows an error message with an optional icon and title, and one button that dismisses the sheet
 * and then runs retry. A dismiss listener calls the cancel callback, and the retrying flag keeps
 * that callback from firing for the dismiss that retry causes.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.ErrorBottomSheetBinding
import unnamed.setVisible
import unnamed.setupButton

class ErrorBottomSheet(
    context: Context,
    private val message: String,
    private val onErrorBottomSheetCancelled: (() -> Unit)? = null,
    private val vector: Int? = null,
    private val titleVisibility: Boolean = true,
    private val btnText: String? = null,
    private val retry: () -> Unit
) : BaseBottomSheet<ErrorBottomSheetBinding>(context) {

    /** The older screens' form: the sheet's icon, whether it can be dismissed, its button's text and tap. */
    constructor(context: Context, message: String, icon: Int?, cancelable: Boolean, buttonText: String?, buttonOnClick: () -> Unit) :
        this(context, message, vector = icon, btnText = buttonText, retry = buttonOnClick) { dismissible = cancelable }

    /**
     * Secondary constructor bodies run after property initializers, so the value set by the
     * older-form constructor replaces this default of true.
     */
    private var dismissible = true
    private var retrying = false
    override val isCancelable: Boolean get() = dismissible

    override val title: String?
        get() = null
    override val binder: (LayoutInflater) -> ErrorBottomSheetBinding
        get() = ErrorBottomSheetBinding::inflate


    override fun onCreate() {
        super.onCreate()
        vector?.let { binding.b.setImageResource(it) }
        binding.c.setVisible(titleVisibility)
        binding.d.text = message
        // A null btnText falls back to the retry string resource.
        binding.e.setupButton(btnText ?: getString(R.string.retry), {
            onRetryClick(it)
        })

        // The listener fires on every dismiss, including the one in onRetryClick, so the cancel
        // callback is skipped when the dismiss comes from retry.
        setOnDismissListener {
            onSheetCancelled(it)
        }
    }

    private fun onRetryClick(it: View) {
        retrying = true
        dismiss()
        retry()
    }

    private fun onSheetCancelled(it: DialogInterface?) {
        // The flag is set before dismiss and reset here, so a later plain dismiss still reaches
        // the callback.
        if (retrying) {
            retrying = false
            return
        }
        if (onErrorBottomSheetCancelled != null) onErrorBottomSheetCancelled()
    }


}
