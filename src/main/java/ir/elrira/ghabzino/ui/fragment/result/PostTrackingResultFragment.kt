/*
 * Shows a postal tracking inquiry result as a header of key-value rows above an expandable list of
 * titled sections. There is nothing to pay, so the basket button is hidden. onCreate reads output
 * and fullDescription only once, so both have to be set before it runs. When output or its result
 * is null, neither list gets an adapter. The sections are the latest status, the receiver and
 * sender details when fullDescription is true, and the full event history.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import extensions.toKeyValueList
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentPostTrackingResultBinding
import ir.elrira.ghabzino.model.api.inquiry.post.PostTrackingInquiry
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.ui.adapter.HighlightedCascadeKeyValueAdapter
import ir.elrira.ghabzino.ui.adapter.HighlightedEvenRowsAdapter
import ir.elrira.ghabzino.ui.adapter.KeyValueAdapter
import ir.elrira.ghabzino.ui.adapter.TitleBasedExpandableAdapter
import ir.elrira.ghabzino.ui.adapter.TitleBasedSection
import ir.elrira.ghabzino.ui.base.legacy.BaseResultFragment
import ir.elrira.whygoogle.helper.addDivider
import ir.elrira.whygoogle.helper.makeGone
import ir.elrira.whygoogle.helper.verticalSetup

class PostTrackingResultFragment : BaseResultFragment<FragmentPostTrackingResultBinding>() {
    override fun onCreate() {
        super.onCreate()
        binding.addBillToBasketBtn.makeGone()
        insiderBinding.recyclerView.verticalSetup()
        insiderBinding.recyclerView.addDivider()
        insiderBinding.headerRv.verticalSetup()

        // Inside these run blocks, unqualified names such as packageNumber or receiverName are
        // looked up on result first.
        output?.run {
            result?.run {
                // Rows whose value is null or empty are dropped, so a result with no weight has no
                // weight row. Only the rows that remain are colored white.
                insiderBinding.headerRv.adapter = KeyValueAdapter(
                    listOf(
                        KeyValue(
                            "شماره مرسوله",
                            packageNumber
                        ),
                        KeyValue(
                            "نوع سرویس",
                            serviceType
                        ),
                        KeyValue(
                            "وزن",
                            weight
                        ),
                        KeyValue(
                            "مبلغ بیمه",
                            insuranceCost
                        ),
                        KeyValue(
                            "هزینه پستی",
                            postCost
                        ),
                        KeyValue(
                            "تاریخ و ساعت قبول",
                            acceptanceDateTime
                        )
                    ).filter { !it.Value.isNullOrEmpty() }.apply { forEach { it.textColor = R.color.white } }

                )


                insiderBinding.recyclerView.adapter = TitleBasedExpandableAdapter(
                    arrayListOf<TitleBasedSection<*>>().apply {
                        // Only the last entry of postPackageStatusDetail feeds this section,
                        // through toKeyValueList on its extraInfo. If the list is empty or
                        // extraInfo is null, the section is still added but with no rows.
                        val highlightedEvenRowsAdapter =
                            HighlightedEvenRowsAdapter(postPackageStatusDetail?.lastOrNull()?.extraInfo?.let { info ->
                                info.toKeyValueList().map { KeyValue(it.key, it.value) }
                            } ?: emptyList())
                        // This section is always added first, whatever fullDescription is.
                        add(
                            TitleBasedSection(
                                "آخرین وضعیت مرسوله",
                                highlightedEvenRowsAdapter
                            )
                        )
                        // The receiver and sender rows, unlike the header rows, are passed on
                        // without filtering out null or empty values.
                        if (fullDescription) {
                            val receiverHighlightedEvenRowsAdapter = HighlightedEvenRowsAdapter(
                                listOf(
                                    KeyValue(
                                        "نام گیرنده",
                                        receiverName
                                    ),
                                    KeyValue(
                                        "کدپستی گیرنده",
                                        receiverZip
                                    ),
                                    KeyValue(
                                        "مقصد",
                                        destination
                                    )
                                )
                            )
                            add(
                                TitleBasedSection(
                                    "مشخصات گیرنده",
                                    receiverHighlightedEvenRowsAdapter
                                )
                            )
                            val senderHighlightedEvenRowsAdapter = HighlightedEvenRowsAdapter(
                                listOf(
                                    KeyValue(
                                        "نام فرستنده",
                                        senderName
                                    ),
                                    KeyValue(
                                        "کدپستی فرستنده",
                                        senderZip
                                    ),
                                    KeyValue(
                                        "مبدا",
                                        source
                                    ),
                                    KeyValue(
                                        "دفتر پستی مبدا",
                                        sourcePostOffice
                                    )
                                )
                            )
                            add(
                                TitleBasedSection(
                                    "مشخصات فرستنده",
                                    senderHighlightedEvenRowsAdapter
                                )
                            )
                        }

                        // Each status detail becomes its own mutable group of rows from
                        // getEventShowKeyValue, in list order, so three events give three groups.
                        // A null list gives no groups.
                        val highlightedCascadeKeyValueAdapter =
                            HighlightedCascadeKeyValueAdapter(postPackageStatusDetail?.map { it.getEventShowKeyValue().map { row -> KeyValue(row.key, row.value) }.toMutableList() }
                                .orEmpty().toMutableList())
                        // The history section always comes last. With fullDescription false, only
                        // two sections are built: the latest status and the history.
                        add(
                            TitleBasedSection(
                                "جزئیات رهگیری مرسوله",
                                highlightedCascadeKeyValueAdapter
                            )
                        )


                    }
                )
            }

        }

    }

    override val binder: (LayoutInflater) -> FragmentPostTrackingResultBinding
        get() = FragmentPostTrackingResultBinding::inflate

    /**
     * A non-null value replaces the product code reported to the base class. When it is null, the
     * code falls back to the fixed default.
     */
    var injectedProduct: String? = null

    override val product: String
        get() = injectedProduct ?: "POST"

    var output: PostTrackingInquiry.Output? = null
    /**
     * The default is true, so the receiver and sender sections are shown unless this is set to
     * false before onCreate.
     */
    var fullDescription: Boolean = true

    /**
     * Left empty because the basket button is hidden in onCreate.
     */
    override fun onAddBillToBasketClicked() {

    }
}
