/*
 * Displays a post package tracking result from an InquiryOutput as one scrolling list in a bottom
 * sheet. onCreate builds a mixed list in this order: a flat list of summary fields, then titled
 * sections for the latest status, the receiver and the sender, and finally one section per status
 * entry from getDetails. PostTrackingAdapter receives the whole list. The only state is the
 * inquiry result passed in at construction.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.adapter.PostTrackingAdapter
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.DisplayField
import unnamed.InquiryOutput
import unnamed.PostTrackingBinder
import unnamed.PostTrackingBottomSheetBinding
import unnamed.TitleExtraInfo
import unnamed.setupRecycler
import unnamed.toDisplayFields

class PostTrackingBottomSheet(
    private val activity: BaseActivity<*>,
    private val resultPostTracking: InquiryOutput,
) : BaseBottomSheet<PostTrackingBottomSheetBinding>(activity) {

    /**
     * Turns each postPackageStatusDetail entry into a TitleExtraInfo titled with its dateTime,
     * keeping the source order. Each section starts with the province field, followed by that
     * entry's extraInfo converted by toDisplayFields.
     */
    private fun getDetails(): MutableList<TitleExtraInfo> {
        val detailsList = mutableListOf<TitleExtraInfo>()
        resultPostTracking.result.postPackageStatusDetail.forEach { status ->
            arrayListOf(
                DisplayField("منطقه", status.province)
            ).apply {
                addAll(status.extraInfo.toDisplayFields())
            }.let { extraInfoList ->
                TitleExtraInfo(
                    status.dateTime,
                    extraInfoList,
                ).let { titleExtraInfo ->
                    detailsList.add(titleExtraInfo)
                }
            }
        }
        return detailsList
    }

    override val binder: (LayoutInflater) -> PostTrackingBottomSheetBinding
        get() = PostTrackingBinder

    override val title: String
        get() = "جزئیات بسته پستی"

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            // The first element of the list handed to the adapter is a plain list of DisplayField,
            // not a TitleExtraInfo, so the list holds both kinds of element.
            listOf(
                DisplayField("آدرس گیرنده", resultPostTracking.result.destination),
                DisplayField("فرستنده", resultPostTracking.result.senderName),
                DisplayField("آدرس فرستنده", resultPostTracking.result.source),
                DisplayField("نوع", resultPostTracking.result.serviceType),
                DisplayField("وزن مرسوله", resultPostTracking.result.weight),
                DisplayField("هزینه ارسال", resultPostTracking.result.postCost),
                DisplayField("زمان", resultPostTracking.result.acceptanceDateTime),
            ).let { list ->
                arrayListOf(
                    list,
                    TitleExtraInfo(
                        "آخرین وضعیت مرسوله",
                        (resultPostTracking.result.postPackageStatusDetail.lastOrNull())?.extraInfo.run {
                            // The latest status is the last entry of postPackageStatusDetail. When
                            // that list is empty, or the entry's extraInfo is null, the section
                            // gets an empty field list instead of failing.
                            if (this != null) {
                                toDisplayFields()
                            } else {
                                listOf()
                            }
                        },
                    ),
                    TitleExtraInfo(
                        "مشخصات گیرنده",
                        listOf(
                            DisplayField("نام گیرنده", resultPostTracking.result.receiverName),
                            DisplayField("کدپستی گیرنده", resultPostTracking.result.receiverZip),
                            DisplayField("مقصد", resultPostTracking.result.destination),
                        ),
                    ),
                    TitleExtraInfo(
                        "مشخصات فرستنده",
                        listOf(
                            DisplayField("نام فرستنده", resultPostTracking.result.senderName),
                            DisplayField("کدپستی فرستنده", resultPostTracking.result.senderZip),
                            DisplayField("مبدا", resultPostTracking.result.source),
                            DisplayField("دفتر پستی مبدا", resultPostTracking.result.sourcePostOffice),
                        ),
                    ),
                )
            }.apply {
                // The per-status sections follow the four fixed elements, so three status entries
                // give a list of 4 + 3 = 7 items.
                addAll(getDetails())
            }.apply {
                rvDetails.setupRecycler()
                // Here `this` is the assembled list, not the binding, because the enclosing apply
                // rebinds the receiver.
                rvDetails.adapter = PostTrackingAdapter(activity, this)
            }
        }
    }
}
