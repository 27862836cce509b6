/*
 * Explains how a vehicle tax bill was calculated. It shows a localized description that includes
 * the vehicle type, followed by a list of calculation detail cards. The list is set up in onCreate
 * from the constructor data.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.BottomSheetVehicleTaxBillCalculationDetailsBinding
import unnamed.CalculationsDetails
import unnamed.CardListAdapter
import unnamed.StringIds
import unnamed.applyDefaultLayout

class VehicleTaxBillCalculationDetailsBottomSheet(
    context: BaseActivity<*>,
    private val vehicleType: String,
    private val calculations: List<CalculationsDetails>
) : BaseBottomSheet<BottomSheetVehicleTaxBillCalculationDetailsBinding>(context) {

    /**
     * The title and description are string resources, and vehicleType fills the description's
     * format argument.
     */
    override val title: String
        get() = context.getString(StringIds.tax_calculation)

    override val binder: (LayoutInflater) -> BottomSheetVehicleTaxBillCalculationDetailsBinding
        get() = BottomSheetVehicleTaxBillCalculationDetailsBinding::inflate

    override fun onCreate() {
        super.onCreate()

        with(binding) {
            descriptionText.text = context.getString(StringIds.tax_calculation_description, vehicleType)
            calculationsList.setup()
        }
    }

    /**
     * The extension is local to this sheet so it can reach calculations and vehicleType.
     * applyDefaultLayout runs before the adapter is attached, and the adapter receives the vehicle
     * type along with the items.
     */
    private fun RecyclerView.setup() {
        applyDefaultLayout()
        adapter = CardListAdapter(calculations, vehicleType)
    }
}
