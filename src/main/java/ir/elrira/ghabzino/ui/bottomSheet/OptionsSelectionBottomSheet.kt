/*
 * Lets the user pick one MenuItem2 from a list in a bottom sheet and reports it through callback,
 * or reports null when the sheet is cancelled. show() short-circuits a single option by reporting
 * it without displaying anything, so onCreate never runs in that case.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.MenuItem2
import unnamed.OptionsBinder
import unnamed.OptionsSelectionBottomSheetBinding
import unnamed.ResultRowAdapter
import unnamed.setupRecycler

class OptionsSelectionBottomSheet(
    context: Context,
    override val title: String,
    private val options: List<MenuItem2>,
    private val callback: (MenuItem2?) -> Unit
) : BaseBottomSheet<OptionsSelectionBottomSheetBinding>(context) {

    override val binder: (LayoutInflater) -> OptionsSelectionBottomSheetBinding get() {
        return OptionsBinder
    }

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            rvOptions.setupRecycler()
            rvOptions.adapter = ResultRowAdapter(
                options,
                { menuItem, position, row ->
                    dismiss()
                    // A row tap dismisses the sheet first and then forwards the item only if it is
                    // non-null.
                    if (menuItem != null) {
                        callback(menuItem as MenuItem2)
                    }
                },
                9
            )
        }
        setOnCancelListener {
            callback(null)
        }
    }

    override fun show() {
        // With exactly one option the callback runs synchronously and no sheet appears. An empty
        // list still shows an empty sheet.
        if (options.size == 1) {
            callback(options.first())
            return
        }
        super.show()
    }

}
