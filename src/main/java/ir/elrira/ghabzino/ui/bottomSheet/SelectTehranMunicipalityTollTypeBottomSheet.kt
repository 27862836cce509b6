/*
 * Offers two Tehran municipality toll bills, the toll bill and the waste toll bill, and reports
 * the inquiry name of the one that is tapped. The isBusiness flag chooses both the labels and
 * which of the two inquiry-name families is reported. Because the primary constructor is
 * protected, callers go through the secondary constructor, which stores the flag and the callback.
 * setupViews fills in the labels and then attaches the click handlers.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import bottomsheet.BaseBottomSheet
import databinding.BottomSheetTehranMunicipalityTollTypeBinding

class SelectTehranMunicipalityTollTypeBottomSheet protected constructor(context: Context) :
    BaseBottomSheet<BottomSheetTehranMunicipalityTollTypeBinding>(context) {

    override val bindingInflater: (LayoutInflater) -> BottomSheetTehranMunicipalityTollTypeBinding
        get() = BottomSheetTehranMunicipalityTollTypeBinding::inflate

    /**
     * This is a var because the secondary constructor sets it after delegating to the primary one.
     * When no value is given it stays false, which selects the renovation names.
     */
    private var isBusiness = false
    /**
     * Set, with isBusiness, by the constructor that takes them, before either option can be clicked.
     */
    private lateinit var onTypeSelected: (String) -> Unit

    /**
     * The primary constructor runs first, and only then are the flag and the callback assigned.
     */
    constructor(context: Context, isBusiness: Boolean, onTypeSelected: (String) -> Unit) : this(context) {
        this.isBusiness = isBusiness
        this.onTypeSelected = onTypeSelected
    }

    // Each option reports the inquiry name matching the business or renovation toll type.
    private fun bindClicks() {
        binding.tollBillTv.setOnClickListener {
            // The sheet is dismissed before onTypeSelected runs. For example, a business sheet
            // reports TehranMunicipalityBusinessTollBillInquiry.
            dismiss()
            onTypeSelected(
                if (isBusiness) {
                    "TehranMunicipalityBusinessTollBillInquiry"
                } else "TehranMunicipalityRenovationTollBillInquiry"
            )
        }
        binding.wasteTollBillTv.setOnClickListener {
            dismiss()
            onTypeSelected(
                if (isBusiness) {
                    "TehranMunicipalityBusinessWasteTollBillInquiry"
                } else "TehranMunicipalityRenovationWasteTollBillInquiry"
            )
        }
    }

    override fun setupViews() {
        super.setupViews()
        if (isBusiness) {
            binding.tollBillTv.text = "قبض عوارض کسبی"
            binding.wasteTollBillTv.text = "قبض عوارض پسماند کسبی"
        } else {
            binding.tollBillTv.text = "قبض عوارض نوسازی"
            binding.wasteTollBillTv.text = "قبض عوارض پسماند نوسازی"
        }
        // The handlers are attached after the labels, so each tap always reports a name that
        // matches the label being shown.
        bindClicks()
    }
}
