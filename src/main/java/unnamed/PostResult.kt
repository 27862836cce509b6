/*
 * Holds a postal package tracking result that Gson builds from JSON, with each property read from
 * the capitalized key in its SerializedName. Costs, weight and acceptance time stay raw strings,
 * so arithmetic or date handling needs parsing first. Status history arrives as a list of the
 * aliased type, beside a separate Long total count.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ir.elrira.ghabzino.model.api.inquiry.post.PostTrackingInquiry.PostPackageStatusDetail as PostPackageStatus

/**
 * With no toString override, the generated one prints PostResult and property names.
 */
data class PostResult (

    @SerializedName("AcceptanceDateTime")
    val acceptanceDateTime : String,

    @SerializedName("Destination")
    val destination : String,

    @SerializedName("ExtraInfo")
    val extraInfo : String,

    @SerializedName("InsuranceCost")
    val insuranceCost : String,

    @SerializedName("PackageNumber")
    val packageNumber : String,

    @SerializedName("PostCost")
    val postCost : String,

    @SerializedName("PostPackageStatusDetail")
    val postPackageStatusDetail : List<PostPackageStatus>,

    @SerializedName("PostPackageStatusDetailTotalCount")
    val postPackageStatusDetailTotalCount : Long,

    @SerializedName("ReceiverName")
    val receiverName : String,

    @SerializedName("ReceiverZip")
    val receiverZip : String,

    @SerializedName("SenderName")
    val senderName : String,

    @SerializedName("SenderZip")
    val senderZip : String,

    @SerializedName("ServiceType")
    val serviceType : String,

    @SerializedName("Source")
    val source : String,

    @SerializedName("SourcePostOffice")
    val sourcePostOffice : String,

    @SerializedName("Weight")
    val weight : String
)
