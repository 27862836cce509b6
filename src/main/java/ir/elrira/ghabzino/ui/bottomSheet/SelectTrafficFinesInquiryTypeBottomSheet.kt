/*
 * Shows a bottom sheet where the user picks a traffic fines inquiry type for a car or a
 * motorcycle, then calls one of three callbacks with a feature string. onCreate fills the plate
 * layout that fits the vehicle type and builds the option list with getTrafficFineInquiryTypes. A
 * row tap stores its position in selectedItemPosition and re-marks the selection on the adapter's
 * items. The confirm button maps that position, together with the vehicle type, to a callback and
 * a feature name. Cars get three options and motorcycles two, so the third branch can only be
 * reached for cars.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.CarPlateNumber
import unnamed.SelectInquiryTypeBinding
import unnamed.StringIds
import unnamed.TrafficFineInquiryType
import unnamed.TrafficFineInquiryAdapter
import unnamed.TrafficFinesBinder
import unnamed.VehicleType
import unnamed.figureOutUIByRoll
import unnamed.setItem1
import unnamed.setUpButton
import unnamed.setUpRecyclerView

class SelectTrafficFinesInquiryTypeBottomSheet(private val activity: BaseActivity<*>, private val plateNumber: CarPlateNumber, private val vehicleType: VehicleType,
                                               private val onDetailsTrafficFinesInquirySelected: (feature: String) -> Unit,
                                               private val onNoDetailsTrafficFinesInquirySelected: (feature: String) -> Unit,
                                               private val onDetailsWithImagesTrafficFinesInquirySelected: (feature: String) -> Unit) :
        BaseBottomSheet<SelectInquiryTypeBinding>(activity) {
    /**
     * Starts at 0, so confirming without a tap asks for the no-detail inquiry.
     */
    private var selectedItemPosition: Int = 0
    override val title: String get() = activity.getString(StringIds.select_traffic_fines_inquiry_type)
    override val binder: (LayoutInflater) -> SelectInquiryTypeBinding get() = TrafficFinesBinder

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            // Only the segment for the current type is filled; a car fills the full plate segment,
            // and a motorcycle fills just two sections of the motor segment.
            when (vehicleType) {
                VehicleType.Car -> {
                    makaniPlateNumberSegment.figureOutUIByRoll()
                    makaniPlateNumberSegment.setItem1(plateNumber)
                }
                VehicleType.Motor -> {
                    motorPlateSegment.figureOutUIByRoll()
                    motorPlateSegment.plateNumberSection01Tv.text = plateNumber.plateNumberSection01
                    (motorPlateSegment.plateNumberSection02Tv as AppCompatTextView).text = plateNumber.plateNumberSection02
                }
            }
            // Any type other than Car gets the motorcycle wording.
            title.text = activity.getString(StringIds.you_are_inquiring_traffic_fines_for_this_vehicle,
                    activity.getString(if (vehicleType == VehicleType.Car) StringIds.car else StringIds.motor))

            selectInquiryTypesRecyclerView.setUpRecyclerView()
            val items = getTrafficFineInquiryTypes(vehicleType)
            selectInquiryTypesRecyclerView.adapter = TrafficFineInquiryAdapter(items) { item, holder, position ->
                (selectInquiryTypesRecyclerView.adapter as? TrafficFineInquiryAdapter)?.let { adapter ->
                    // Only the tapped inquiry type stays selected
                    val selectedTitle = item?.title.orEmpty()
                    // Rows are matched by title, so if two rows shared a title only the first
                    // would be marked. notifyDataSetChanged redraws every row because both the old
                    // and the new selection change.
                    adapter.items.forEach { it.isSelected = false }
                    adapter.items.firstOrNull { it.title == selectedTitle }?.isSelected = true
                    adapter.notifyDataSetChanged()
                }
                selectedItemPosition = position
            }

            confirmBt.setUpButton(activity.getString(StringIds.confirm)) {
                dismiss()
                // Each branch sends a feature string that has a "Motor" prefix for any type other
                // than Car. Example: a motorcycle at position 1 sends
                // "MotorTrafficFinesInquiryByPlateNumber". Positions with no branch only close the
                // sheet.
                when (selectedItemPosition) {
                    0 -> onNoDetailsTrafficFinesInquirySelected(if (vehicleType == VehicleType.Car) "TrafficFinesInquiryByPlateNumberNoDetail" else "MotorTrafficFinesInquiryByPlateNumberNoDetail")
                    1 -> onDetailsTrafficFinesInquirySelected(if (vehicleType == VehicleType.Car) "TrafficFinesInquiryByPlateNumber" else "MotorTrafficFinesInquiryByPlateNumber")
                    2 -> onDetailsWithImagesTrafficFinesInquirySelected(if (vehicleType == VehicleType.Car) "TrafficFinesInquiryByPlateNumberWithImage" else "MotorTrafficFinesInquiryByPlateNumberWithImage")
                }
            }
        }
    }

    /**
     * The list order sets the positions used by the confirm handler: summary is 0, detailed is 1
     * and, for cars only, image is 2. The third positional argument is true only for the summary
     * entry.
     */
    private fun getTrafficFineInquiryTypes(vehicleType: VehicleType): MutableList<TrafficFineInquiryType> {
        val list = mutableListOf<TrafficFineInquiryType>(
                TrafficFineInquiryType(title = activity.getString(StringIds.summary_traffic_fines),
                        infoItems = listOf(activity.getString(StringIds.show_total_traffic_fines_debt)), true, null),
                TrafficFineInquiryType(title = activity.getString(StringIds.detailed_traffic_fines),
                        infoItems = listOf(activity.getString(StringIds.needs_owner_national_id_and_mobile_number),
                                activity.getString(StringIds.show_bill_details_location_image_etc)), false, null),

                )
        // The image option is skipped only for Motor, so every other vehicle type gets three
        // entries.
        if (vehicleType != VehicleType.Motor) {
            list.add(
                    TrafficFineInquiryType(title = activity.getString(StringIds.traffic_fines_inquiry_with_image),
                            infoItems = listOf(activity.getString(StringIds.needs_owner_national_id_and_mobile_number),
                                    activity.getString(StringIds.show_bill_details_location_image_etc),
                                    activity.getString(StringIds.free_observation_of_up_to_10_images)), false, null))
        }
        // A mutable list is returned, and the adapter later flips isSelected on these same
        // objects.
        return list
    }
}
