/*
 * A bottom sheet for filtering history by bill type and date range. onViewReady builds a bill-type
 * grid, wires the buttons, and then creates two Persian date pickers. The pickers default to 30
 * days ago and today, and each is limited to ten years either side of the current date. Each
 * picker reports back through onDateSet with its button's view id, so the sheet can refresh the
 * matching label. Apply checks the chosen range before it dismisses and calls onConfirm. Cancel
 * dismisses and calls onConfirm without checking. onConfirm takes no arguments, so the choice
 * stays in the pickers and the adapter.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.model.api.BillsType
import ir.elrira.ghabzino.ui.adapter.BillTypesAdapter
import ir.elrira.ghabzino.ui.base.AyanActivity
import ir.elrira.whygoogle.helper.setupLayoutManager
import java.util.Calendar
import datepicker.PersianDatePickerDialog
import databinding.BottomSheetFilterHistoryBinding
import helper.daysBefore
import helper.getSelectedDate
import helper.isInvalidDate
import helper.isValidRange
import helper.today
import datelistener.OnDateSetListener
import base.BaseBottomSheet

class FilterHistoryBottomSheet protected constructor() : OnDateSetListener,
    BaseBottomSheet<BottomSheetFilterHistoryBinding>(null) {
    /**
     * The constructor that takes them assigns the lateinit fields before onViewReady runs, where
     * setupBillTypes and the pickers read billTypes and activity.
     */
    private lateinit var billTypes: List<BillsType>
    private lateinit var activity: AyanActivity<*>
    /**
     * The pickers stay null until setupDatePickers runs. Until then the date buttons and labels do
     * nothing, because every use goes through ?.
     */
    private var fromDatePicker: PersianDatePickerDialog? = null
    private var toDatePicker: PersianDatePickerDialog? = null
    private lateinit var onConfirm: () -> Unit

    constructor(activity: AyanActivity<*>, billTypes: List<BillsType>, onConfirm: () -> Unit) : this() {
        this.activity = activity
        this.billTypes = billTypes
        this.onConfirm = onConfirm
    }

    override fun getBindingInflater(): (inflater: LayoutInflater) -> BottomSheetFilterHistoryBinding {
        return BottomSheetFilterHistoryBinding::inflate
    }

    private fun onCancelClick(
        it: FilterHistoryBottomSheet,
        view: View,
    ) {
        // Cancel runs the same onConfirm callback as apply, but skips the date-range check.
        dismiss()
        onConfirm()
    }

    private fun onFromDateClick(that: FilterHistoryBottomSheet, it: View) {
        fromDatePicker?.show(activity.supportFragmentManager, "")
    }

    private fun onToDateClick(that: FilterHistoryBottomSheet, it: View) {
        toDatePicker?.show(activity.supportFragmentManager, "")
    }

    private fun setupBillTypes() {
        binding.billTypesRv.apply {
            setupLayoutManager(3)
            adapter =
                BillTypesAdapter(
                    activity,
                    billTypes,
                ) { changedStatus, index, item ->
                    if (changedStatus != null) {
                        binding.billTypesRv.adapter?.notifyDataSetChanged()
                    }
                }
        }
    }

    private fun setupDatePickers() {
        // The bounds are shared by both pickers. If the current year is Y, dates can range from
        // year Y-10 to year Y+10, with the same month and day as now.
        val calendar = Calendar.getInstance()
        val maxCalendar = Calendar.getInstance()
        maxCalendar.set(Calendar.YEAR, maxCalendar.get(Calendar.YEAR) + 10)
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 10)
        // The "from" picker opens on the date 30 days before today. The "to" picker opens on
        // today.
        val fromBuilder =
            PersianDatePickerDialog.Builder()
                .setMinDate(calendar)
                .setMaxDate(maxCalendar)
                .setDate(daysBefore(30))
                .setOption(true)

        val toBuilder =
            PersianDatePickerDialog.Builder()
                .setMinDate(calendar)
                .setMaxDate(maxCalendar)
                .setDate(today())
                .setOption(true)

        // Each picker gets its button's view id, and the sheet is its listener. That is how
        // onDateSet tells the two apart. The labels are filled at once from the default dates.
        fromDatePicker = fromBuilder?.setId(binding.fromDateBtn.id)?.build(this)
        toDatePicker = toBuilder?.setId(binding.toDateBtn.id)?.build(this)
        updateFromLabel()
        updateToLabel()
    }

    private fun updateFromLabel() {
        // The label uses the picker's values as they are, in unpadded year/month/day form. A null
        // picker would print "null" in each position.
        binding.fromDateTv.text =
            "${fromDatePicker?.getYear()}/${fromDatePicker?.getMonth()}/${fromDatePicker?.getDay()}"
    }

    private fun updateToLabel() {
        binding.toDateTv.text = "${toDatePicker?.getYear()}/${toDatePicker?.getMonth()}/${toDatePicker?.getDay()}"
    }

    private fun setupListeners() {
        binding.apply {
            applyBtn.setOnClickListener { onApplyClick(this@FilterHistoryBottomSheet, it) }
            cancelBtn.setOnClickListener { onCancelClick(this@FilterHistoryBottomSheet, it) }
            fromDateBtn.setOnClickListener { onFromDateClick(this@FilterHistoryBottomSheet, it) }
            toDateBtn.setOnClickListener { onToDateClick(this@FilterHistoryBottomSheet, it) }
        }
    }

    private fun onApplyClick(
        that: FilterHistoryBottomSheet,
        it: View,
    ) {
        // The sheet closes and confirms only when both dates are valid and form a valid range.
        // Otherwise a message is shown and it stays open.
        if (isInvalidDate(fromDatePicker?.let { getSelectedDate(it) }) ||
            isInvalidDate(toDatePicker?.let { getSelectedDate(it) }) ||
            !(
                isValidRange(
                    fromDatePicker?.let { getSelectedDate(it) },
                    toDatePicker?.let { getSelectedDate(it) } ?: null,
                )
            )
        ) {
            activity.showMessage("بازه تاریخ انتخاب شده صحیح نیست")
        } else {
            dismiss()
            onConfirm()
        }
    }

    /**
     * Any id other than the "from" button's id updates the "to" label. The label is read back from
     * the picker, and the date arguments passed in are not used.
     */
    override fun onDateSet(id: Int, date: Calendar, year: Int, month: Int, day: Int) {
        if (id == binding.fromDateBtn.id) {
            updateFromLabel()
        } else {
            updateToLabel()
        }
    }

    /**
     * setupListeners runs before setupDatePickers. This is harmless, because clicks only reach the
     * pickers after both calls finish, and the labels are filled only once the pickers exist.
     */
    override fun onViewReady() {
        super.onViewReady()


        setupBillTypes()
        setupListeners()
        setupDatePickers()

    }
}
