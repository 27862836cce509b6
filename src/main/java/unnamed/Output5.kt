/*
 * Models a Gson-deserialized response whose "Result" object pairs an Inquiry with a FullBill. Both
 * levels have value equality, so two responses match only when their nested Inquiry and Bill both
 * match.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Output5(
    @SerializedName("Result") val Result: ResultModel
) : PaymentTransaction() {
    data class ResultModel(
        @SerializedName("Inquiry") val Inquiry: Inquiry,
        @SerializedName("Bill") val Bill: FullBill
    ) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is ResultModel) return false
            if (Inquiry != o.Inquiry) return false
            return if (Bill != o.Bill) false else true
        }

        override fun hashCode(): Int {
            // Order matters here: an Inquiry hash of 2 and a Bill hash of 5 give 2*31+5 = 67,
            // while the swapped values give 5*31+2 = 157.
            return Inquiry.hashCode() * 31 + Bill.hashCode()
        }

        override fun toString(): String {
            val ao = Inquiry
            val pz = Bill
            return "ResultModel(Inquiry=$ao, Bill=$pz)"
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Output5) return false
        if (Result != o.Result) return false
        return true
    }

    override fun hashCode(): Int {
        return Result.hashCode()
    }

    override fun toString(): String {
        return "Output(Result=$Result)"
    }
}
