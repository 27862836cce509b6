package unnamed

import com.google.gson.annotations.SerializedName
import ir.elrira.ghabzino.model.api.inquiry.post.PostTrackingInquiry.PostPackageStatusDetail as PostPackageStatus

/**
 * Costs and Weight stay strings, so arithmetic needs parsing first.
 * PostPackageStatusDetailTotalCount is never checked against the list size. Without an override,
 * toString is the data class default.
 */
data class PostResult (

    @SerializedName("AcceptanceDateTime")
    val AcceptanceDateTime : String,

    @SerializedName("Destination")
    val Destination : String,

    @SerializedName("ExtraInfo")
    val ExtraInfo : String,

    @SerializedName("InsuranceCost")
    val InsuranceCost : String,

    @SerializedName("PackageNumber")
    val PackageNumber : String,

    @SerializedName("PostCost")
    val PostCost : String,

    @SerializedName("PostPackageStatusDetail")
    val PostPackageStatusDetail : List<PostPackageStatus>,

    @SerializedName("PostPackageStatusDetailTotalCount")
    val PostPackageStatusDetailTotalCount : Long,

    @SerializedName("ReceiverName")
    val ReceiverName : String,

    @SerializedName("ReceiverZip")
    val ReceiverZip : String,

    @SerializedName("SenderName")
    val SenderName : String,

    @SerializedName("SenderZip")
    val SenderZip : String,

    @SerializedName("ServiceType")
    val ServiceType : String,

    @SerializedName("Source")
    val Source : String,

    @SerializedName("SourcePostOffice")
    val SourcePostOffice : String,

    @SerializedName("Weight")
    val Weight : String
)
