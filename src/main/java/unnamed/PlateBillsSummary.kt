package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Open, so subclasses can extend it. Only groupByBills and inquiry may be null. The traffic-fine
 * counts carry explicit JSON keys.
 */
open class PlateBillsSummary(
    override val bills: List<Bill2>,
    override val groupByBills: List<BillGroup>?,
    override val inquiry: Inquiry?,
    override val plateNumber: String,
    override val totalAmount: Long,
    override val totalCount: Long,
    @SerializedName("TrafficFinesDebtAmount")
    val TrafficFinesDebtAmount: Long,
    @SerializedName("TrafficFinesBillCount")
    val TrafficFinesBillCount: Long

) : BillsResultBase()
