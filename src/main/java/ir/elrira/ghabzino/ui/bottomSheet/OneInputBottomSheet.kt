/*
 * Bottom sheet that asks for one line of text. It shows the given title, hint, message and action
 * label. When the action button is tapped, an empty input gets an error on the field; otherwise
 * the sheet dismisses and passes the text to stringCallBack.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import ir.elrira.whygoogle.helper.bindText
import o8.OneInputBottomSheetBinding
import q8.formattedText
import bottomsheet.BaseBottomSheet

class OneInputBottomSheet(
    context: Context,
    private val title: String,
    private val hint: String,
    private val action: String,
    private val message: String?,
    private val stringCallBack: (String) -> Unit
) : BaseBottomSheet<OneInputBottomSheetBinding>(context) {


    override val bindingInflater: (LayoutInflater) -> OneInputBottomSheetBinding
        get() = OneInputBottomSheetBinding::inflate


    override fun setupViews() {
        super.setupViews()

        binding.apply {
            titleTv.text = title

            inputEt.hint = hint

            messageTv.bindText(message.formattedText())

            messageTv.text = message
            actionBtn.text = action

            actionBtn.setOnClickListener {
                // Only a zero-length string is rejected, so whitespace-only input such as " "
                // still reaches the callback.
                if (inputEt.text.toString().isEmpty()) {
                    inputEt.error = "این بخش نمی\u200cتواند خالی باشد."
                } else {
                    dismiss()
                    stringCallBack(inputEt.text.toString())
                }
            }
        }

    }
}
