/*
 * Holds one Gson-mapped record of debit, price, status and year; the two amounts are whole Long
 * numbers and the rest are strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CalculationsDetails(
    @SerializedName("Debit") val Debit: Long, // Debit
    @SerializedName("Price") val Price: Long, // Price
    @SerializedName("StatusID") val StatusID: String, // StatusID
    @SerializedName("StatusName") val StatusName: String, // StatusName
    @SerializedName("Year") val Year: String, // Year
)
