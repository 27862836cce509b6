package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Open, so subclasses can extend it. Only GroupByBills and Inquiry may be null. The traffic-fine
 * counts carry explicit JSON keys.
 */
open class PlateBillsSummary(
    override val Bills: List<Bill2>,
    override val GroupByBills: List<BillGroup>?,
    override val Inquiry: Inquiry?,
    override val PlateNumber: String,
    override val TotalAmount: Long,
    override val TotalCount: Long,
    @SerializedName("TrafficFinesDebtAmount")
    val TrafficFinesDebtAmount: Long,
    @SerializedName("TrafficFinesBillCount")
    val TrafficFinesBillCount: Long

) : BillsResultBase()
