/*
 * Holds one transaction as read by Gson, with each property bound by @SerializedName to a
 * capitalized JSON key such as Amount or UniqueID. Being a data class, its equality, hashing and
 * copy use all nine properties. Amount is an Int, so larger values cannot be held, and dateTime
 * stays a string that nothing here parses with dateTimeFormat.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionDetail2(
    /**
     * Transaction Amount
     */
    @SerializedName(value = "Amount")
    val amount: Int,

    /**
     * Transaction Time
     */
    @SerializedName(value = "DateTime")
    val dateTime: String,

    /**
     * Date And Time Format
     */
    @SerializedName(value = "DateTimeFormat")
    val dateTimeFormat: String,

    /**
     * Transaction Result
     */
    @SerializedName(value = "Result")
    val result: InquiryResult,

    /**
     * Transaction Title
     */
    @SerializedName(value = "Title")
    val title: String,

    /**
     * Transaction Type
     */
    @SerializedName(value = "Type")
    val type: String,

    /**
     * Transaction Icon
     */
    @SerializedName(value = "TypeIcon")
    val typeIcon: String,

    /**
     * Transaction Type Show Name
     */
    @SerializedName(value = "TypeShowName")
    val typeShowName: String,

    /**
     * Unique Transaction Id
     */
    @SerializedName(value = "UniqueID")
    val uniqueID: String,
) {
    /**
     * Replaces the generated toString so the text carries the label Detail and the JSON key names
     * instead of the class and property names.
     */
    override fun toString(): String =
        "Detail(Amount=$amount, DateTime=$dateTime, DateTimeFormat=$dateTimeFormat, Result=$result, " +
            "Title=$title, Type=$type, TypeIcon=$typeIcon, TypeShowName=$typeShowName, UniqueID=$uniqueID)"
}
