/*
 * Shows a technical inspection result as one always-expanded card of seven labelled rows taken
 * from `output.Result`. If the result carries an extra-info list, that list is also rendered in a
 * recycler through InfoCardAdapter. Payment details are hidden, no total exists and confirming
 * does nothing, so the screen only displays data.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import unnamed.InfoCardAdapter
import unnamed.Inquiry
import unnamed.InquiryResult3
import unnamed.SummaryItem
import unnamed.TechnicalInspectionBinding
import unnamed.bindResultCardWithDefaults
import ir.elrira.whygoogle.helper.setupRecyclerView as prepare

class TechnicalInspectionResultFragment : BaseNajiResultFragment<TechnicalInspectionBinding>() {

	/**
	 * Assign before the view is created; when it or its Result is null the card receives an empty
	 * list.
	 */
	var output: InquiryResult3? = null

	override val binder: (LayoutInflater) -> TechnicalInspectionBinding
		get() = TechnicalInspectionBinding::inflate

	override val inquiryHistory: Inquiry?
		get() = output?.Inquiry

	override val paymentDetailsVisibility: Boolean
		get() = false

	override val totalPaymentAmount: Long?
		get() = null

	override fun initInsiderView(insiderContentBinding: TechnicalInspectionBinding) {

		// The no-data view stays hidden even when the list is empty, so a missing result shows an
		// empty card rather than a placeholder.
		insiderContentBinding.resultCard.bindResultCardWithDefaults(
			mainActivity = mainActivity,
			title = "معاینه فنی",
			noDataViewVisibility = false,
			list = output?.Result?.let { result ->
				listOf(
					SummaryItem("نوع خودرو", result.CarName),
					SummaryItem("رنگ", result.CarColor),
					SummaryItem("شماره شاسی", result.Chasis),
					SummaryItem("شماره VIN", result.VIN),
					SummaryItem("معاینه فنی", result.HasTestText),
					SummaryItem("تاریخ اعتبار", result.ExpirationDate),
					SummaryItem("توضیحات", result.Result),
				)
			} ?: emptyList(),
			isExpanded = true
		)

		// The recycler gets set up and an adapter only when the extra-info list is non-null;
		// otherwise it stays untouched.
		output?.Result?.ExtraInfoAsListOfTitleExtraInfo
			?.let {
				// The aliased setup call runs before the adapter is attached.
				insiderContentBinding.extraInfoRv.prepare()
				insiderContentBinding.extraInfoRv.adapter = InfoCardAdapter(it)
			}

	}

	/**
	 * Intentionally empty; there is nothing to pay or submit.
	 */
	override fun onConfirmAndContinueBtnClicked() {
	}

}
