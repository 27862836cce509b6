package ir.elrira.ghabzino.model.api.inquiry.post

import com.google.gson.annotations.SerializedName
import extensions.toKeyValueList
import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory
import ir.elrira.ghabzino.model.applogic.utils.KeyValue

class PostTrackingInquiry {

    data class Input(val PackageNumber: String)

    data class Output(val Inquiry: InquiryHistory, val Result: PostResult) {
        // The older result screen reads the fields under these names.
        val result get() = Result
    }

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
        val acceptanceDateTime get() = AcceptanceDateTime
        val destination get() = Destination
        val insuranceCost get() = InsuranceCost
        val packageNumber get() = PackageNumber
        val postCost get() = PostCost
        val postPackageStatusDetail get() = PostPackageStatusDetail
        val receiverName get() = ReceiverName
        val receiverZip get() = ReceiverZip
        val senderName get() = SenderName
        val senderZip get() = SenderZip
        val serviceType get() = ServiceType
        val source get() = Source
        val sourcePostOffice get() = SourcePostOffice
        val weight get() = Weight
    }

    data class PostPackageStatusDetail(
        @SerializedName("DateTime") val dateTime: String,
        @SerializedName("EventNumber") val eventNumber: String,
        @SerializedName("ExtraInfo") val extraInfo: String?,
        @SerializedName("Province") val province: String
    ) {
        /**
         * Builds display rows in a fixed order: date/time first, then province, then any rows
         * parsed from ExtraInfo. Each call returns a new list.
         */
        fun getEventShowKeyValue(): List<KeyValue> {
            val list = mutableListOf<KeyValue>()
            list.add(KeyValue("تاریخ و ساعت", this@PostPackageStatusDetail.dateTime))
            list.add(KeyValue("محل", this@PostPackageStatusDetail.province))
            // Extra info is parsed into additional key/value rows when present
            this@PostPackageStatusDetail.extraInfo?.toKeyValueList()?.also { keyValues ->
                list.addAll(keyValues)
            }
            // With ExtraInfo null, or when parsing yields null, the result holds exactly the
            // date/time and province rows.
            return list
        }
    }
}
