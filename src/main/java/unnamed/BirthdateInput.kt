package unnamed

import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.NumberPickerBottomSheet

/**
 * A birth date field: title over the picked date; a tap opens the date picker and the picked date
 * is shown and handed to onDatePicked.
 */
fun BirthdateInputBinding.setToDatePicker(activity: BaseActivity<*>, title: String, onDatePicked: (String) -> Unit) {
    dateTv.text = title
    root.setOnClickListener {
        NumberPickerBottomSheet(activity, 1300, 1403, 1370, title) { date ->
            valueTv.text = date
            onDatePicked(date)
        }.show()
    }
}
