/*
 * Defines the inquiry shapes: one combined plate-and-VIN string goes in, and an inquiry record
 * plus vehicle result come out, with optional titled key-value groups.
 */
package ir.elrira.ghabzino.model.api

import ir.elrira.ghabzino.model.constant.KeyValue

class TechnicalExaminationCertificateInquiry {

    data class Input(
        val PlateNumberAndVin: String
    )

    data class Output(
        val Inquiry: InquiryHistory,
        val Result: Result
    )

    /**
     * GroupByExtraInfo may be null, so consumers must check it before iterating.
     */
    data class Result(
        val CarColor: String,
        val CarName: String,
        val Chasis: String,
        val ExpirationDate: String,
        val GroupByExtraInfo: List<GroupedExtraInfo>?,
        val HasTest: Boolean,
        val Result: String,
        val VIN: String
    )

    data class GroupedExtraInfo(
        val Count: Long,
        val ExtraInfo: List<KeyValue>,
        val TitleKey: String,
        val TitleValue: String
    ) {
        /**
         * JvmName is required here, because without it these getters would clash with the
         * identical getExtraInfo-style JVM getters of the capitalised properties.
         */
        @get:JvmName("extraInfo") val extraInfo get() = ExtraInfo
        @get:JvmName("titleKey") val titleKey get() = TitleKey
        @get:JvmName("titleValue") val titleValue get() = TitleValue
    }
}
