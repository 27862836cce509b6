/*
 * A bottom sheet that lists car types in a selectable list. Tapping an item dismisses the sheet
 * and passes that item's string to callback. The title is hidden when it is null or empty. Typing
 * in the search field filters the adapter's items.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import bottomsheet.BaseBottomSheet
import ir.elrira.whygoogle.helper.hasValue as isNotNullOrEmpty
import unnamed.onTextChanged as setOnTextChanged
import ir.elrira.ghabzino.databinding.BottomSheetCarPickerBinding
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.ui.adapter.SelectableItemAdapter
import ir.elrira.whygoogle.helper.setVisible
import ir.elrira.whygoogle.helper.setupRecycler

class CarPickerBottomSheet(
    context: Context,
    private val title: String?,
    private val carTypes: List<KeyValue>,
    private val callback: (String) -> Unit
) : BaseBottomSheet<BottomSheetCarPickerBinding>(context) {

    override val bindingInflater: (LayoutInflater) -> BottomSheetCarPickerBinding
        get() = BottomSheetCarPickerBinding::inflate

    override fun setupViews() {
        super.setupViews()
        binding.run {
            titleTv.setVisible(title.isNotNullOrEmpty())
            titleTv.text = title
            // The search card appears only for more than four types: 4 types hide it, 5 show it.
            searchCv.setVisible(carTypes.size > 4)
            citiesRcl.setupRecycler()
            citiesRcl.adapter = SelectableItemAdapter(carTypes, {
                dismiss()
                callback(it)
            })
            // An item stays only if its Value contains the typed text, matching case-sensitively.
            // An item with a null Value never matches.
            searchEt.setOnTextChanged {
                (citiesRcl.adapter as? SelectableItemAdapter)?.filterItems { carType ->
                    carType.Value?.contains(it) == true
                }
            }
        }
    }
}
