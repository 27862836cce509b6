/*
 * Shows a bottom sheet with year, month and day number pickers and reports the chosen date as
 * text. onCreate fills in the optional description, colours the pickers, sets their ranges and
 * wires the confirm button. The year range and starting year come from the constructor, while the
 * day and month ranges are fixed. The button passes "year/month/day" to onDateSelected and then
 * dismisses the sheet.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.AppColors
import unnamed.NumberPickerBinder
import unnamed.NumberPickerBottomSheetBinding
import unnamed.getColorInt
import unnamed.resolveColor
import unnamed.setDividerColor
import unnamed.setText

class NumberPickerBottomSheet(
    private val mainActivity: BaseActivity<*>,
    private val minValue: Int,
    private val maxValue: Int,
    private val defaultValue: Int,
    override val title: String,
    private val description: String? = null,
    private val onDateSelected: (String) -> Unit
) : BaseBottomSheet<NumberPickerBottomSheetBinding>(mainActivity) {
    override val binder: (LayoutInflater) -> NumberPickerBottomSheetBinding
        get() = NumberPickerBinder

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            // The description view is made visible only when a description is given, so a null
            // description leaves the layout's default visibility in place.
            if (description != null) {
                tvDescription.setText(description).also {
                    tvDescription.visibility = View.VISIBLE
                }
            }
            mainActivity.resolveColor(AppColors.gray3).apply {
                // NumberPicker.setTextColor exists only from API 29 (Q). Newer devices therefore
                // recolour the picker text, while older ones tint the dividers with the colour
                // resolved above.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    npYear.setTextColor(binding.getColorInt(AppColors.gray3))
                    npMonth.setTextColor(binding.getColorInt(AppColors.gray3))
                    npDay.setTextColor(binding.getColorInt(AppColors.gray3))
                } else {
                    npYear.setDividerColor(this)
                    npMonth.setDividerColor(this)
                    npDay.setDividerColor(this)
                }

            }
            // NumberPicker clamps its value into the current minValue..maxValue, so the year range
            // must be set before npYear.value. A defaultValue outside minValue..maxValue ends up
            // clamped to the nearest bound.
            npYear.minValue = minValue
            npYear.maxValue = maxValue
            npDay.minValue = 1
            npDay.maxValue = 31
            npMonth.minValue = 1
            npMonth.maxValue = 12
            npYear.value = defaultValue
            npMonth.minValue = 1
            npMonth.maxValue = 12
            // displayedValues labels values 1..12 by position, so value 1 shows the first name.
            // The array length must equal maxValue - minValue + 1, which is 12.
            npMonth.displayedValues = arrayOf(
                "فروردین",
                "اردیبهشت",
                "خرداد",
                "تیر",
                "مرداد",
                "شهریور",
                "مهر",
                "آبان",
                "آذر",
                "دی",
                "بهمن",
                "اسفند",
            )
            binding.btnAddOption.setText("تایید") {
                // The values are unpadded numbers: year 1402, month 3 and day 5 give "1402/3/5".
                // The day is never checked against the month's length and always ranges over
                // 1..31.
                onDateSelected("${npYear.value}/${npMonth.value}/${npDay.value}")
                dismiss()
            }
        }
    }
}
