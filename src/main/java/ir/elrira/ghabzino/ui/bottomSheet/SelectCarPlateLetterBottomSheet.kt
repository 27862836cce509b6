/*
 * Bottom sheet that lists the plate letters from a string-array resource in a six-column grid and
 * passes the tapped letter to onCarPlateLetterSelected before closing.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.CarPlateLetterBinder
import unnamed.CarPlateLetterBinding
import unnamed.ResultRowAdapter
import unnamed.setupGridLayout

class SelectCarPlateLetterBottomSheet(private val activity: BaseActivity<*>) : BaseBottomSheet<CarPlateLetterBinding>(activity) {
    override val binder get() = CarPlateLetterBinder
    override val title: String get() = "انتخاب حرف پلاک"
    /**
     * The caller assigns this before the sheet is shown. If it is left null, a tap only dismisses
     * the sheet.
     */
    var onCarPlateLetterSelected: ((String) -> Unit?)? = null

    override fun onCreate() {
        super.onCreate()
        val plateLetters = activity.resources.getStringArray(R.array.plate_letters_array).asList()

        binding.recyclerView.apply {
            setupGridLayout(6)
            setAdapter(ResultRowAdapter(plateLetters, { value, _, _ ->
                value?.let {
                    onCarPlateLetterSelected?.invoke(it as String)
                }
                // The sheet is dismissed on every tap, even when the value is null and no letter
                // is reported.
                dismiss()
            }, 13))
        }
    }
}
