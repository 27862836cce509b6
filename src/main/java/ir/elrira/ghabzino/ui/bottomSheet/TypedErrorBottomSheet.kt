/*
 * Untitled error sheet that picks a status icon from a letter in the error code and shows the
 * message. It reports any dismissal to an optional callback.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.BottomSheetTypedErrorBinding
import unnamed.DrawableResources
import unnamed.Thunk

class TypedErrorBottomSheet(
    context: Context,
    private val errorCode: String,
    private val errorMessage: String,
    private val onBottomSheetCancelled: Thunk? = null
) : BaseBottomSheet<BottomSheetTypedErrorBinding>(context) {

    override val title: String?
        get() = null

    override val binder: (LayoutInflater) -> BottomSheetTypedErrorBinding
        get() = BottomSheetTypedErrorBinding::inflate

    override fun onCreate() {
        super.onCreate()

        with(binding) {
            // The fourth character of the error code tells the error type
            val errorTypeImageRes: Int = when (errorCode[3]) {
                'P' -> DrawableResources.ic_typed_error_positive
                'N' -> DrawableResources.ic_typed_error_negative
                'M' -> DrawableResources.ic_typed_error_neutral
                else -> 0
            }
            errorTypeImage.setImageResource(errorTypeImageRes)
            errorMessageText.text = errorMessage

            // The listener is set on the dialog itself, so the callback fires however the sheet is
            // closed, not only on cancel.
            setOnDismissListener {
                notifyCancelled(it)
            }
        }
    }

    /**
     * The DialogInterface is unused, and when no callback was given nothing happens.
     */
    private fun notifyCancelled(di: DialogInterface) {
        onBottomSheetCancelled?.invoke()
    }

}
