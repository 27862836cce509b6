/*
 * Shows a list of InputView descriptors as a mix of input widgets in a RecyclerView.
 * getItemViewType turns each item's InputViewType into its ordinal, getViewInflaterForViewType
 * picks a generated binding inflater for that ordinal, and onBindViewHolder hands the same ordinal
 * to a matching binder. Binding casts the holder's viewBinding to the expected binding class and
 * passes the item's hint, icons and limits to the binder. Click events go back through the three
 * callbacks with the clicked InputView. Text changes go to the first InputTextChanges entry whose
 * type matches the item (and, for plain text inputs, whose tag also matches).
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import components.AmountInputBinder
import components.CarPlateBinder
import components.CardInputBinder
import components.FixedLineBinder
import components.IconInputBinder
import components.MotorPlateBinder
import components.TextInputBinder
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.ComponentCarPlateInputBinding
import ir.elrira.ghabzino.databinding.ComponentInputAmountBinding
import ir.elrira.ghabzino.databinding.ComponentInputBinding
import ir.elrira.ghabzino.databinding.ComponentInputCardBinding
import ir.elrira.ghabzino.databinding.ComponentInputFixedLineBinding
import ir.elrira.ghabzino.databinding.ComponentInputIconBinding
import ir.elrira.ghabzino.databinding.ComponentMotorPlateInputBinding
import ir.elrira.ghabzino.model.applogic.input.InputTextChanges
import ir.elrira.ghabzino.model.applogic.input.InputView
import ir.elrira.ghabzino.model.applogic.input.InputViewType
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.adapter.MultiViewTypeAdapter
import ir.elrira.whygoogle.adapter.MultiViewTypeViewHolder
import extensions.resolveColor

/**
 * The base adapter gets the inputs list and null. The activity is only passed to the plate
 * binders. inputsTextChanges is searched with find on every bind, so when two entries match, only
 * the first one is used.
 */
class InputsAdapter(
    private val activity: BaseActivity<*>,
    inputs: List<InputView>,
    private val onInputViewClicked: (InputView) -> Unit,
    private val onEndIconClicked: (InputView) -> Unit,
    private val onStartIconClicked: (InputView) -> Unit,
    private val inputsTextChanges: List<InputTextChanges>
) : MultiViewTypeAdapter<InputView>(inputs, null) {

    /**
     * Seven text-like types share ComponentInputBinding, and Bill and Mobile share
     * ComponentInputIconBinding. Any other ordinal also inflates ComponentInputBinding, but
     * onBindViewHolder has no branch for such ordinals, so only the base class binds them.
     */
    override fun getViewInflaterForViewType(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        return when (viewType) {
            InputViewType.EditText.ordinal,
            InputViewType.NationalID.ordinal,
            InputViewType.MobileNumber.ordinal,
            InputViewType.EngineNumber.ordinal,
            InputViewType.LicenseNumber.ordinal,
            InputViewType.UniqueInsurancePolicy.ordinal,
            InputViewType.VIN.ordinal,
            -> ComponentInputBinding::inflate

            InputViewType.Bill.ordinal -> ComponentInputIconBinding::inflate

            InputViewType.FixedLine.ordinal -> ComponentInputFixedLineBinding::inflate

            InputViewType.Mobile.ordinal -> ComponentInputIconBinding::inflate

            InputViewType.CarPlate.ordinal -> ComponentCarPlateInputBinding::inflate

            InputViewType.MotorPlate.ordinal -> ComponentMotorPlateInputBinding::inflate

            InputViewType.Card.ordinal -> ComponentInputCardBinding::inflate

            InputViewType.Amount.ordinal -> ComponentInputAmountBinding::inflate

            else -> ComponentInputBinding::inflate
        }
    }

    /**
     * The base binding runs first, and the type-specific setup below is layered on top of it.
     */
    override fun onBindViewHolder(holder: MultiViewTypeViewHolder<InputView>, position: Int) {
        super.onBindViewHolder(holder, position)

        // This set must match the seven types that share ComponentInputBinding in
        // getViewInflaterForViewType; otherwise those rows would be inflated but never set up by
        // TextInputBinder.
        fun isValidInputViewType(itemViewType: Int): Boolean {
            return itemViewType == InputViewType.EditText.ordinal
                    || itemViewType == InputViewType.NationalID.ordinal
                    || itemViewType == InputViewType.MobileNumber.ordinal
                    || itemViewType == InputViewType.VIN.ordinal
                    || itemViewType == InputViewType.EngineNumber.ordinal
                    || itemViewType == InputViewType.UniqueInsurancePolicy.ordinal
                    || itemViewType == InputViewType.LicenseNumber.ordinal
        }

        val inputView = itemsToView[position]
        val itemViewType = getItemViewType(position)
        if (isValidInputViewType(itemViewType)) {
            (holder.viewBinding as? ComponentInputBinding)?.run {
                // A null hint becomes an empty string. The start and end icon clicks report the
                // row's own InputView, so one pair of callbacks can serve every row.
                TextInputBinder.bind(
                    this,
                    inputView.hint ?: "",
                    inputViewType = inputView.inputType,
                    maxLength = inputView.maxLength,
                    startDrawableRes = inputView.startDrawable,
                    endDrawableRes = inputView.endDrawable,
                    endIconColor = inputView.endIconColor,
                    startIconColor = inputView.startIconColor,
                    onStartIconClick = { onStartIconClicked.invoke(inputView) },
                    onEndIconClick = { onEndIconClicked.invoke(inputView) },
                )
                // Optional inputs never get an after-text callback. Required ones match on both
                // type and tag, so two MobileNumber rows tagged differently can report to
                // different callbacks.
                if (!inputView.isOptional) {
                    inputsTextChanges.find {
                        it.inputViewType == inputView.inputViewType
                                && it.tag == inputView.tag
                    }
                        ?.afterTextChangedCallback
                        ?.let {
                            TextInputBinder.setAfterTextChanged(this, it)
                        }
                }
            }
        } else if (itemViewType == InputViewType.Amount.ordinal) {
            (holder.viewBinding as? ComponentInputAmountBinding)?.run {
                // Amount matches on type only. When no entry matches, null is passed and the
                // binder gets no callback.
                AmountInputBinder.bind(
                    this,
                    inputView.hint ?: "",
                    inputsTextChanges.find {
                        it.inputViewType == inputView.inputViewType
                    }?.afterTextChangedCallback,
                )
            }
        } else if (itemViewType == InputViewType.Bill.ordinal) {
            (holder.viewBinding as? ComponentInputIconBinding)?.run {
                // Bill uses an icon button that reports through onInputViewClicked rather than the
                // start/end icon callbacks. Its tint is a color resource resolved through the
                // holder before binding.
                IconInputBinder.bind(
                    this,
                    hint = inputView.hint ?: "",
                    inputViewType = inputView.inputType,
                    iconResId = inputView.iconButtonDrawable,
                    iconTint = holder.resolveColor(inputView.iconButtonDrawableTint),
                    onIconClick = { onInputViewClicked.invoke(inputView) },
                    maxLength = inputView.maxLength,
                    endDrawableRes = inputView.endDrawable,
                    startDrawableRes = inputView.startDrawable,
                    endIconColor = inputView.endIconColor,
                    startIconColor = inputView.startIconColor,
                    onStartIconClick = { onStartIconClicked.invoke(inputView) },
                    onEndIconClick = { onEndIconClicked.invoke(inputView) },
                )
                // Only the first entry with the same InputViewType is used, whatever the row's
                // tag.
                inputsTextChanges.find {
                    it.inputViewType == inputView.inputViewType
                }?.afterTextChangedCallback?.let {
                    IconInputBinder.setAfterTextChanged(this, it)
                }
            }
        } else if (itemViewType == InputViewType.FixedLine.ordinal) {
            (holder.viewBinding as? ComponentInputFixedLineBinding)?.run {
                // FixedLine ignores the item's hint, icon and tint. It always shows these fixed
                // hint and label strings with ic_contacts tinted color_primary, and the icon click
                // still reports this row's InputView.
                FixedLineBinder.bind(
                    this,
                    hint = "\u06a9\u062f \u0634\u0647\u0631",
                    label = "\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646",
                    iconResId = R.drawable.ic_contacts,
                    iconTint = holder.resolveColor(R.color.color_primary),
                    onIconClick = { onInputViewClicked.invoke(inputView) },
                )
                inputsTextChanges.find {
                    it.inputViewType == inputView.inputViewType
                }?.afterTextChangedCallback?.let {
                    FixedLineBinder.setAfterTextChanged(this, it)
                }
            }
        } else if (itemViewType == InputViewType.Mobile.ordinal) {
            (holder.viewBinding as? ComponentInputIconBinding)?.run {
                // Mobile shares the icon layout with Bill but passes no start or end drawables,
                // colors or click handlers for them.
                IconInputBinder.bind(
                    this,
                    hint = inputView.hint ?: "",
                    inputViewType = inputView.inputType,
                    iconResId = inputView.iconButtonDrawable,
                    iconTint = holder.resolveColor(inputView.iconButtonDrawableTint),
                    onIconClick = { onInputViewClicked.invoke(inputView) },
                    maxLength = inputView.maxLength,
                )
                inputsTextChanges.find {
                    it.inputViewType == inputView.inputViewType
                }?.afterTextChangedCallback?.let {
                    IconInputBinder.setAfterTextChanged(this, it)
                }
            }
        } else if (itemViewType == InputViewType.CarPlate.ordinal) {
            (holder.viewBinding as? ComponentCarPlateInputBinding)?.run {
                // The binder calls back with a Boolean. When it is true, the current plate text is
                // forwarded (null becomes ""); when it is false, "" is forwarded, so listeners see
                // an empty value instead of a partial plate.
                CarPlateBinder.bind(this, activity) {
                    inputsTextChanges
                        .find { it.inputViewType == inputView.inputViewType }
                        ?.afterTextChangedCallback
                        ?.invoke(if (it) CarPlateBinder.getText(this@run) ?: "" else "")
                }
            }
        } else if (itemViewType == InputViewType.MotorPlate.ordinal) {
            (holder.viewBinding as? ComponentMotorPlateInputBinding)?.run {
                // Motor plates follow the same rule as car plates: full text only when the binder
                // reports true, otherwise an empty string.
                MotorPlateBinder.bind(this, activity) {
                    inputsTextChanges
                        .find { it.inputViewType == inputView.inputViewType }
                        ?.afterTextChangedCallback
                        ?.invoke(
                            if (it) MotorPlateBinder.getText(this@run) ?: "" else "",
                        )
                }
            }
        } else if (itemViewType == InputViewType.Card.ordinal) {
            (holder.viewBinding as? ComponentInputCardBinding)?.run {
                // Card rows get no text-change callback. Their delete action is reported through
                // onEndIconClicked, so the same handler serves both end icons and card deletion.
                CardInputBinder.bind(
                    this,
                    hint = inputView.hint ?: "",
                    afterTextChanged = null,
                    onDeleteClick = { onEndIconClicked.invoke(inputView) },
                )
            }
        }
    }

    /**
     * The enum ordinal is the view type, so this method, the inflater table and the binding
     * branches must all use the same InputViewType constants. The cast throws if an item in items
     * is not an InputView.
     */
    override fun getItemViewType(position: Int): Int {
        return (items[position] as InputView).inputViewType.ordinal
    }
}
