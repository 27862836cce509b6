package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ir.elrira.ghabzino.ui.base.BaseActivity

// The helpers of the input list's rows (PlateInputAdapter): the text, icon, amount, pair, date
// and motorcycle plate inputs. Each takes the arguments its row hands it; the last one, the mask of
// the arguments the row left at their defaults, changes nothing, as a null argument is "none".

/** An icon of the input: shown with the drawable, tinted with the colour resource, taps go to onClick. */
private fun ImageView.setInputIcon(drawable: Int?, tint: Int?, onClick: Thunk?) {
    visibility = if (drawable != null) View.VISIBLE else View.GONE
    if (drawable == null) return
    setImageResource(drawable)
    tint?.let { imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
    setOnClickListener(onClick?.let { click -> View.OnClickListener { click.invoke() } })
}

object ErrorMapper {
    /**
     * The text input: hint, value, error, input type and longest text, start and end icons with
     * their tints and taps (an end-icon touch listener takes the end icon's touches instead); a
     * scanner tap, when given, is the end icon's tap.
     */
    @JvmStatic
    fun bindInput(
        binding: PasswordInputBinding, hint: String?, value: String?, error: String?, inputType: Int, maxLength: Int?,
        startDrawable: Int?, endDrawable: Int?, startIconColor: Int?, endIconColor: Int?,
        onStartIconClick: Thunk?, onEndIconClick: Thunk?, onTextChanged: ((String) -> Unit)?,
        endIconTouchListener: View.OnTouchListener?, imeAction: Int?, onScanClick: Thunk?, defaultsMask: Int
    ) {
        binding.hintTv.text = hint
        binding.edtNumber.inputType = inputType
        binding.edtNumber.filters = maxLength?.let { arrayOf(InputFilter.LengthFilter(it)) } ?: arrayOf()
        value?.let { binding.edtNumber.setText(it) }
        imeAction?.let { binding.edtNumber.imeOptions = it }
        onTextChanged?.let { TextWatcherUtils.addTextChangedListener(binding.edtNumber, it) }
        binding.startIconIv.setInputIcon(startDrawable, startIconColor, onStartIconClick)
        binding.endIconIv.setInputIcon(endDrawable ?: onScanClick?.let { IconResources.ocr_ic_camera }, endIconColor, onScanClick ?: onEndIconClick)
        endIconTouchListener?.let { binding.endIconIv.setOnTouchListener(it) }
        binding.errorTv.text = error
        binding.errorTv.visibility = if (error == null) View.GONE else View.VISIBLE
    }
}

object IconInputUtils {
    /** The input with an icon button beside it (tint a colour value) whose tap goes to onIconClick. */
    @JvmStatic
    fun bindIconInput(
        binding: BillInputBinding, hint: String, inputType: Int, iconDrawable: Int?, tint: Int, onIconClick: Thunk?,
        maxLength: Int?, startDrawable: Int?, endDrawable: Int?, startIconColor: Int?, endIconColor: Int?,
        onStartIconClick: Thunk?, onEndIconClick: Thunk?, error: String?, defaultsMask: Int
    ) {
        ErrorMapper.bindInput(binding.numberInput, hint, null, error, inputType, maxLength, startDrawable, endDrawable,
            startIconColor, endIconColor, onStartIconClick, onEndIconClick, null, null, null, null, defaultsMask)
        bindIconButton(IconButtonBinding.bind(binding.inputIconButton.root), iconDrawable ?: 0, tint, null, null, null,
            onIconClick?.let { click -> View.OnClickListener { click.invoke() } }, defaultsMask)
        binding.inputIconButton.root.visibility = if (iconDrawable != null) View.VISIBLE else View.GONE
    }

    /** The icon button: icon tinted with a colour value, padding in pixels, background drawable, tap. */
    @JvmStatic
    fun bindIconButton(
        binding: IconButtonBinding, icon: Int, tint: Int, padding: Int?, background: Int?, contentDescription: String?,
        onClick: View.OnClickListener?, defaultsMask: Int
    ) {
        binding.button.setImageResource(icon)
        binding.button.imageTintList = ColorStateList.valueOf(tint)
        padding?.let { binding.button.setPadding(it, it, it, it) }
        background?.let { binding.button.setBackgroundResource(it) }
        binding.button.contentDescription = contentDescription
        onClick?.let { binding.button.setOnClickListener(it) }
    }
}

object JobAccessor {
    /** A recycled input row's icon button forgets the tap an earlier row gave it. */
    @JvmStatic
    fun prepare(button: IconButtonBinding) = button.button.setOnClickListener(null)
}

object ResultUnwrapper {
    /** The amount input: digits only; each change hands the amount without separators on. */
    @JvmStatic
    fun bindAmountInput(binding: AmountViewBinding, hint: String, onAmountChanged: ((String) -> Unit)?, defaultsMask: Int) {
        binding.amountComponent.hintTv.text = hint
        binding.amountComponent.editText.inputType = android.text.InputType.TYPE_CLASS_NUMBER
        TextWatcherUtils.addTextChangedListener(binding.amountComponent.editText) { text -> onAmountChanged?.invoke(text.toRawAmount()) }
    }
}

/** The pair input's styles (component_input_pair), as TextFieldUtils gives the text field's. */
object ComparisonUtils {
    private fun style(binding: PairInputBinding, context: Context, titleColor: Int, strokeColor: Int) {
        binding.inputPairTitle.setTextColor(ContextCompat.getColor(context, titleColor))
        binding.secondPartLayout.boxStrokeColor = ContextCompat.getColor(context, strokeColor)
        binding.thirdPartLayout.boxStrokeColor = ContextCompat.getColor(context, strokeColor)
    }

    /** Empty: the title in the faded text colour, the parts' boxes in the plain stroke colour. */
    @JvmStatic
    fun applyDefaultStyle(binding: PairInputBinding, context: Context) =
        style(binding, context, ColorResources.edittext_textColor_disable, ColorResources.edittext_background_stroke_enable)

    /** Filled: the title in the text colour, the parts' boxes in the primary colour. */
    @JvmStatic
    fun applyFilledStyle(binding: PairInputBinding, context: Context) =
        style(binding, context, ColorResources.edittext_textColor_enable, ColorResources.color_primary)

    /** The parts' top margin under the title, from a dimension resource. */
    @JvmStatic
    fun setMargin(binding: PairInputBinding, dimenRes: Int) {
        val params = binding.inputPairPartsLl.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = binding.root.resources.getDimensionPixelSize(dimenRes)
        binding.inputPairPartsLl.layoutParams = params
    }

    /** The pair's value after a change of either part: "part1 - part2", or "" while both are empty. */
    @JvmStatic
    fun addTextChangedListener(binding: PairInputBinding, onValueChanged: (String) -> Any?) {
        val onPartChanged: (String) -> Unit = {
            val first = binding.secondPart.text?.toString().orEmpty()
            val second = binding.thirdPart.text?.toString().orEmpty()
            onValueChanged(if (first.isEmpty() && second.isEmpty()) "" else "$first - $second")
        }
        TextWatcherUtils.addTextChangedListener(binding.secondPart, onPartChanged)
        TextWatcherUtils.addTextChangedListener(binding.thirdPart, onPartChanged)
    }
}

/**
 * The pair input's parts: kinds 0 and 1 are the focus of the first and second part (a focused or
 * filled pair takes the filled style), kind 2 the tap on the "type" label, which puts the cursor
 * in the first part while it is empty, else in the second, and shows the keyboard.
 */
class InputFocusListener(
    @JvmField val binding: PairInputBinding,
    @JvmField val activity: BaseActivity<*>,
    @JvmField val kind: Int
) : View.OnFocusChangeListener, View.OnClickListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val filled = hasFocus || !binding.secondPart.text.isNullOrEmpty() || !binding.thirdPart.text.isNullOrEmpty()
        if (filled) ComparisonUtils.applyFilledStyle(binding, activity) else ComparisonUtils.applyDefaultStyle(binding, activity)
        ComparisonUtils.setMargin(binding, if (filled) DimenResources.margin_12 else DimenResources.margin_4)
    }

    override fun onClick(view: View) {
        val part = if (binding.secondPart.text.isNullOrEmpty()) binding.secondPart else binding.thirdPart
        part.requestFocus()
        activity.showKeyboard()
    }
}

/** The PIN input's end icon: held down shows the digits (2, number), released hides them (18, number password). */
class PasswordToggleListener(@JvmField val kind: Int, @JvmField val binding: PasswordInputBinding) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) return true
        binding.edtNumber.inputType = if (event.action == MotionEvent.ACTION_DOWN) 2 else 18
        binding.edtNumber.setSelection(binding.edtNumber.text?.length ?: 0)
        return true
    }
}

object TypeArgs {
    /** The date input: its title and value; a tap opens the date picker, whose date goes to onDatePicked. */
    @JvmStatic
    fun bindDatePicker(binding: BirthdateInputBinding, activity: BaseActivity<*>, title: String, value: String?, onDatePicked: (String) -> Any?, defaultsMask: Int) {
        binding.setToDatePicker(activity, title) { onDatePicked(it) }
        binding.valueTv.text = value
    }
}

/** The motorcycle plate input (MotorPlateBinding2): a three-digit prefix and a five-digit center. */
object MotorPlateUtils {
    /** Complete with its three-digit prefix and five-digit center. */
    @JvmStatic
    fun getPlateValue(binding: MotorPlateBinding2): Boolean = binding.isMotorPlateValid()

    /** The plate's "prefix-center" form, e.g. "123-45678". */
    @JvmStatic
    fun getPlateText(binding: MotorPlateBinding2): String? = binding.getMotorPlateNumber()

    /** Fills the plate from its "prefix-center" form. */
    @JvmStatic
    fun bindPlateText(binding: MotorPlateBinding2, value: String) = binding.setMotorPlateNumber(value)
}

/** Kind 8: the motorcycle plate's prefix is complete, so the cursor moves on to its center. */
class TaskInvoker(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        (target as MotorPlateBinding2).motorPlateCenter.requestFocus()
    }
}

/** Inflates the motorcycle plate row. */
object MotorPlateViewType : (LayoutInflater, ViewGroup?, Boolean) -> MotorPlateBinding2 {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = MotorPlateBinding2.inflate(inflater, parent, attach)
}

/** Inflates the amount row (component_input_amount). */
object AmountViewType : (LayoutInflater, ViewGroup?, Boolean) -> AmountViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AmountViewBinding {
        val view = inflater.inflate(LayoutIds.component_input_amount, parent, false)
        if (attach) parent?.addView(view)
        return AmountViewBinding.bind(view)
    }
}
