/*
 * Shows a bottom sheet where the user picks how to inquire about traffic fines for one plate,
 * either with details or as a combined total. `onCreate` fills the car or motorcycle plate view to
 * match `vehicleType` and lists the two options in a `SelectionAdapter`. Tapping an option records
 * its position. On confirm, the sheet closes and passes a service key, built from that position
 * and the vehicle type, to one of the two constructor callbacks.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import adapters.SelectionAdapter
import android.view.LayoutInflater
import bindinghelper.clear
import componenthelper.setPlateNumber
import componenthelper.setup
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.BottomSheetSelectViolationTypeBinding
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import ir.elrira.whygoogle.helper.configure
import model.PlateNumber
import model.TrafficFinesInquiryItem
import model.VehicleType

class SelectViolationTypeBottomSheet(
    private val activity: BaseActivity<*>,
    private val plateNumber: PlateNumber,
    private val vehicleType: VehicleType,
    private val onDetailsTrafficFinesInquirySelected: (serviceKey: String) -> Unit,
    private val onNoDetailsTrafficFinesInquirySelected: (serviceKey: String) -> Unit
) : BaseBottomSheet<BottomSheetSelectViolationTypeBinding>(activity) {

    override val title: String
        get() = "انتخاب روش استعلام خلافی"
    override val binder: (LayoutInflater) -> BottomSheetSelectViolationTypeBinding
        get() = BottomSheetSelectViolationTypeBinding::inflate

    /**
     * Index of the chosen option. It starts at 0 to match the first item's isSelected = true, so
     * confirming without tapping goes to the details callback. Only the values 0 and 1 reach a
     * callback.
     */
    private var selectedItemPosition = 0

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            // Only the plate component for the current vehicle type is cleared and refilled, so an
            // earlier value is not left behind.
            when (vehicleType) {
                VehicleType.Car -> {
                    carPlateNumberComponent.clear()
                    carPlateNumberComponent.setPlateNumber(plateNumber)
                }

                VehicleType.Motor -> {
                    motorPlateNumberComponent.clear()
                    motorPlateNumberComponent.setPlateNumber(plateNumber)
                }
            }
            vehicleTypeTv.text = activity.getString(R.string.you_are_inquiring_traffic_fines_for_this_vehicle, if (vehicleType == VehicleType.Car) "خودرو" else "موتور")
            // The local named adapter holds the RecyclerView itself, and its adapter property
            // receives the SelectionAdapter. The click lambda reads that adapter back to mark the
            // tapped item's key as selected.
            val adapter = recyclerView
            adapter.configure()
            adapter.adapter = SelectionAdapter(
                listOf<TrafficFinesInquiryItem>(
                    TrafficFinesInquiryItem(
                        "خلافی با جزئیات",
                        "نیاز به کد ملی و شماره موبایل مالک", isSelected = true
                    ),
                    TrafficFinesInquiryItem(
                        "خلافی تجمیعی",
                        "پرداخت مجموع مبلغ خلافی با یک رمز پویا", isSelected = false
                    )
                )
            ) { item, _, position ->
                (adapter.adapter as? SelectionAdapter)?.let { it.selectedKey = item?.key ?: "" }
                selectedItemPosition = position
            }
            confirmBtnComponent.setup("تایید") {
                // The sheet is dismissed before the callback runs. The key joins the option with
                // the vehicle type: for example, Motor at position 1 gives
                // "MotorTrafficFinesInquiryByPlateNumberNoDetail".
                dismiss()
                when (selectedItemPosition) {
                    0 -> onDetailsTrafficFinesInquirySelected.invoke(if (vehicleType == VehicleType.Car) "TrafficFinesInquiryByPlateNumber" else "MotorTrafficFinesInquiryByPlateNumber")
                    1 -> onNoDetailsTrafficFinesInquirySelected.invoke(if (vehicleType == VehicleType.Car) "TrafficFinesInquiryByPlateNumberNoDetail" else "MotorTrafficFinesInquiryByPlateNumberNoDetail")
                }
            }
        }
    }
}
