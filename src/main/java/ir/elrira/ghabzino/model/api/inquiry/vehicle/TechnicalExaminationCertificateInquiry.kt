/*
 * Holds the request, result and response shapes of one technical examination certificate inquiry;
 * Result adds display-ready views of its grouped extra info and test flag, and Output pairs it
 * with its InquiryHistory entry.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.ghabzino.model.applogic.utils.TitleExtraInfo

class TechnicalExaminationCertificateInquiry {
    /**
     * Input
     */
    data class Input(
        val PlateNumberAndVin: String,
    )

    /**
     * Result
     */
    data class Result(
        val CarColor: String,
        val CarName: String,
        val Chasis: String,
        val ExpirationDate: String,
        val ExtraInfo: List<List<KeyValue>>?,
        val GroupByExtraInfo: List<GroupByExtraInfo>?,
        val HasTest: Boolean,
        val Result: String,
        val VIN: String,
    ) {
        /**
         * One TitleExtraInfo per group, titled "TitleKey: TitleValue" (key A, value B give "A:
         * B"); a null GroupByExtraInfo gives an empty list.
         */
        val extraInfoAsListOfTitleExtraInfo: List<TitleExtraInfo>
            get() = GroupByExtraInfo?.map {
                TitleExtraInfo(
                    "${it.TitleKey}: ${it.TitleValue}",
                    it.ExtraInfo
                )
            } ?: emptyList()

        /**
         * Fixed label chosen by HasTest, the first when true.
         */
        val hasTestText: String
            get() = if (HasTest) "دارد" else "ندارد"

    }

    data class GroupByExtraInfo(
        val Count: Long,
        val ExtraInfo: List<KeyValue>,
        val TitleKey: String,
        val TitleValue: String
    )

    data class Output(
        val Inquiry: InquiryHistory,
        val Result: Result,
    )
}
