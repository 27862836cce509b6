package components

import android.view.View
import androidx.core.widget.doAfterTextChanged
import ir.elrira.ghabzino.databinding.ComponentCarPlateInputBinding
import ir.elrira.ghabzino.databinding.ComponentInputAmountBinding
import ir.elrira.ghabzino.databinding.ComponentInputBinding
import ir.elrira.ghabzino.databinding.ComponentInputCardBinding
import ir.elrira.ghabzino.databinding.ComponentInputFixedLineBinding
import ir.elrira.ghabzino.databinding.ComponentInputIconBinding
import ir.elrira.ghabzino.databinding.ComponentMotorPlateInputBinding
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.SelectCarPlateLetterBottomSheet
import unnamed.AmountViewBinding
import unnamed.BillInputBinding
import unnamed.CardInputBinding
import unnamed.ErrorMapper
import unnamed.IconButtonBinding
import unnamed.IconInputUtils
import unnamed.MotorPlateBinding2
import unnamed.MotorPlateUtils
import unnamed.OneArgFunction
import unnamed.PasswordInputBinding
import unnamed.PlateUtils
import unnamed.ResultUnwrapper
import unnamed.TextWatcherUtils
import unnamed.Thunk

// The older input list's rows (ui.adapter.InputsAdapter): each binder fills one input layout
// through the row helpers of the newer input list (ErrorMapper, IconInputUtils, ResultUnwrapper,
// PlateUtils, MotorPlateUtils, TextWatcherUtils), on the same layout's binding.

private fun thunk(block: () -> Unit) = Thunk { block() }

object TextInputBinder {
    /** The text input: hint, input type, longest text, start and end icons with their colours and taps. */
    fun bind(
        binding: ComponentInputBinding, hint: String, inputViewType: Int, maxLength: Int?,
        startDrawableRes: Int?, endDrawableRes: Int?, endIconColor: Int?, startIconColor: Int?,
        onStartIconClick: () -> Unit, onEndIconClick: () -> Unit
    ) = ErrorMapper.bindInput(
        PasswordInputBinding.bind(binding.root), hint, null, null, inputViewType, maxLength, startDrawableRes, endDrawableRes,
        startIconColor, endIconColor, thunk(onStartIconClick), thunk(onEndIconClick), null, null, null, null, 0
    )

    fun setAfterTextChanged(binding: ComponentInputBinding, afterTextChanged: (String) -> Unit) {
        TextWatcherUtils.addTextChangedListener(binding.edtNumber, afterTextChanged)
    }
}

object AmountInputBinder {
    /** The amount input; each change hands the amount without separators on. */
    fun bind(binding: ComponentInputAmountBinding, hint: String, afterTextChanged: ((String) -> Unit)?) =
        ResultUnwrapper.bindAmountInput(AmountViewBinding.bind(binding.root), hint, afterTextChanged, 0)
}

object IconInputBinder {
    /** The input with an icon button beside it (iconTint a colour value, 0 for none) whose tap goes to onIconClick. */
    fun bind(
        binding: ComponentInputIconBinding, hint: String, inputViewType: Int, iconResId: Int?, iconTint: Int,
        onIconClick: () -> Unit, maxLength: Int?, startDrawableRes: Int? = null, endDrawableRes: Int? = null,
        startIconColor: Int? = null, endIconColor: Int? = null,
        onStartIconClick: (() -> Unit)? = null, onEndIconClick: (() -> Unit)? = null
    ) = IconInputUtils.bindIconInput(
        BillInputBinding.bind(binding.root), hint, inputViewType, iconResId, iconTint, thunk(onIconClick), maxLength,
        startDrawableRes, endDrawableRes, startIconColor, endIconColor, onStartIconClick?.let { thunk(it) },
        onEndIconClick?.let { thunk(it) }, null, 0
    )

    fun setAfterTextChanged(binding: ComponentInputIconBinding, afterTextChanged: (String) -> Unit) {
        TextWatcherUtils.addTextChangedListener(binding.numberInput.edtNumber, afterTextChanged)
    }
}

object FixedLineBinder {
    /** The three-digit city code and the eight-digit number, with the contacts button beside them. */
    fun bind(binding: ComponentInputFixedLineBinding, hint: String, label: String, iconResId: Int, iconTint: Int, onIconClick: () -> Unit) {
        ErrorMapper.bindInput(binding.cityCodeInput, hint, null, null, android.text.InputType.TYPE_CLASS_NUMBER, 3,
            null, null, null, null, null, null, null, null, null, null, 0)
        ErrorMapper.bindInput(binding.numberInput, label, null, null, android.text.InputType.TYPE_CLASS_NUMBER, 8,
            null, null, null, null, null, null, null, null, null, null, 0)
        // A complete city code moves the cursor on to the number.
        TextWatcherUtils.addTextChangedListener(binding.cityCodeInput.edtNumber) { if (it.length == 3) binding.numberInput.edtNumber.requestFocus() }
        IconInputUtils.bindIconButton(binding.fixedLineContact, iconResId, iconTint, null, null, null, View.OnClickListener { onIconClick() }, 0)
    }

    /** The number's text after each change (the city code is read by the screen itself). */
    fun setAfterTextChanged(binding: ComponentInputFixedLineBinding, afterTextChanged: (String) -> Unit) {
        TextWatcherUtils.addTextChangedListener(binding.numberInput.edtNumber, afterTextChanged)
    }
}

object CarPlateBinder {
    /** The car plate: onChanged hears, after each change of a section or the letter, whether the plate is complete. */
    fun bind(binding: ComponentCarPlateInputBinding, activity: BaseActivity<*>, onChanged: (Boolean) -> Unit) {
        val plate = binding.carPlateNumberComponent
        val changed = OneArgFunction { onChanged(PlateUtils.isPlateComplete(plate)) }
        plate.plateTwoPartLetterPreferenceLayout.setOnClickListener(PlateUtils.letterClickListener(plate, SelectCarPlateLetterBottomSheet(activity), changed))
        binding.scannerButton.root.visibility = View.GONE
        listOf(plate.firstPart, plate.firstCarPlatePartInput, plate.plateTwoPartSecondPart).forEach { section ->
            TextWatcherUtils.addTextChangedListener(section) { changed.invoke(it) }
        }
    }

    /** The plate as the server takes it, or null while it is incomplete. */
    fun getText(binding: ComponentCarPlateInputBinding): String? =
        binding.carPlateNumberComponent.takeIf { PlateUtils.isPlateComplete(it) }?.let { PlateUtils.toPlateString(it) }
}

object MotorPlateBinder {
    /** The motorcycle plate: onChanged hears, after each change, whether its prefix and center are complete. */
    fun bind(binding: ComponentMotorPlateInputBinding, activity: BaseActivity<*>, onChanged: (Boolean) -> Unit) {
        val plate = MotorPlateBinding2.bind(binding.root)
        TextWatcherUtils.addTextChangedListener(binding.motorPlatePrefix) {
            if (it.length == 3) binding.motorPlateCenter.requestFocus()
            onChanged(MotorPlateUtils.getPlateValue(plate))
        }
        TextWatcherUtils.addTextChangedListener(binding.motorPlateCenter) {
            if (it.length == 5) activity.hideKeyboard(null)
            onChanged(MotorPlateUtils.getPlateValue(plate))
        }
    }

    /** The plate's "prefix-center" form, or null while it is incomplete. */
    fun getText(binding: ComponentMotorPlateInputBinding): String? =
        MotorPlateBinding2.bind(binding.root).takeIf { MotorPlateUtils.getPlateValue(it) }?.let { MotorPlateUtils.getPlateText(it) }
}

object CardInputBinder {
    /** The card row: its hint, and its delete icon's tap. */
    fun bind(binding: ComponentInputCardBinding, hint: String, afterTextChanged: ((String) -> Unit)?, onDeleteClick: () -> Unit) {
        TextWatcherUtils.bindCardInput(CardInputBinding.bind(binding.root), hint, unnamed.DrawableResources.ic_arrow_down, null, null, thunk(onDeleteClick))
        binding.deleteIv.setOnClickListener { onDeleteClick() }
        afterTextChanged?.let { callback -> binding.cardNumberTv.doAfterTextChanged { callback(it?.toString().orEmpty()) } }
    }
}
