/*
 * Models a postal package tracking inquiry: Input carries the package number, and Output pairs the
 * inquiry history with a PostResult describing the package. PostResult holds a list of
 * PostPackageStatusDetail events, each of which builds its own label/value rows for display. The
 * lowercase JvmName getters expose the same capitalized properties under lowercase names.
 */
package ir.elrira.ghabzino.model.api.inquiry.post

import com.google.gson.annotations.SerializedName
import extensions.toKeyValueList
import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory
import ir.elrira.ghabzino.model.applogic.utils.KeyValue

class PostTrackingInquiry {

    data class Input(val PackageNumber: String)

    data class Output(val Inquiry: InquiryHistory, val Result: PostResult) {
        // The older result screen reads the fields under these names.
        @get:JvmName("result") val result get() = Result
    }

    /**
     * ExtraInfo and PostPackageStatusDetailTotalCount get no lowercase alias below, so they are
     * reachable only under their capitalized names.
     */
    data class PostResult(
        val AcceptanceDateTime: String,
        val Destination: String,
        val ExtraInfo: String,
        val InsuranceCost: String,
        val PackageNumber: String,
        val PostCost: String,
        val PostPackageStatusDetail: List<PostPackageStatusDetail>,
        val PostPackageStatusDetailTotalCount: Long,
        val ReceiverName: String,
        val ReceiverZip: String,
        val SenderName: String,
        val SenderZip: String,
        val ServiceType: String,
        val Source: String,
        val SourcePostOffice: String,
        val Weight: String
    ) {
        // The older result screen reads the fields under these names.
        @get:JvmName("acceptanceDateTime") val acceptanceDateTime get() = AcceptanceDateTime
        @get:JvmName("destination") val destination get() = Destination
        @get:JvmName("insuranceCost") val insuranceCost get() = InsuranceCost
        @get:JvmName("packageNumber") val packageNumber get() = PackageNumber
        @get:JvmName("postCost") val postCost get() = PostCost
        /**
         * The alias returns the same list instance held by PostPackageStatusDetail, so both names
         * always see the same events.
         */
        @get:JvmName("postPackageStatusDetail") val postPackageStatusDetail get() = PostPackageStatusDetail
        @get:JvmName("receiverName") val receiverName get() = ReceiverName
        @get:JvmName("receiverZip") val receiverZip get() = ReceiverZip
        @get:JvmName("senderName") val senderName get() = SenderName
        @get:JvmName("senderZip") val senderZip get() = SenderZip
        @get:JvmName("serviceType") val serviceType get() = ServiceType
        @get:JvmName("source") val source get() = Source
        @get:JvmName("sourcePostOffice") val sourcePostOffice get() = SourcePostOffice
        @get:JvmName("weight") val weight get() = Weight
    }

    data class PostPackageStatusDetail(
        @SerializedName("DateTime") val dateTime: String,
        @SerializedName("EventNumber") val eventNumber: String,
        @SerializedName("ExtraInfo") val extraInfo: String?,
        @SerializedName("Province") val province: String
    ) {
        /**
         * Builds rows in fixed order: date-time first, then province, then any rows parsed from
         * extraInfo. When extraInfo is null the list has exactly those two rows. If extraInfo
         * parses into three pairs, the list has five rows.
         */
        fun getEventShowKeyValue(): List<KeyValue> {
            val list = mutableListOf<KeyValue>()
            list.add(KeyValue("تاریخ و ساعت", this@PostPackageStatusDetail.dateTime))
            list.add(KeyValue("محل", this@PostPackageStatusDetail.province))
            // Extra info is parsed into additional key/value rows when present
            this@PostPackageStatusDetail.extraInfo?.toKeyValueList()?.also { keyValues ->
                list.addAll(keyValues)
            }
            return list
        }
    }
}
