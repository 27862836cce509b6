/*
 * Holds one bill record parsed by Gson from JSON whose keys match the capitalized property names.
 * It exposes the record to the payment flow as a PaymentItem and to settlement code through the
 * Settlement interface. Payment state comes from the PaymentStatus string: the validity checks and
 * isPaid compare it with fixed values rather than reading the ValidForPayment flag. Lowercase
 * aliases give Java callers short accessor names. The selection flag is the only mutable state,
 * and it can be changed through either isSelected or the selected alias.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Each constructor property is bound to the JSON key in its SerializedName. Amounts such as
 * Amount, Penalty, Fee and TotalAmount are Long, while PaidAmount and RemainingAmount are strings.
 * Only Description, SettlementCertificateUrl and TaxCalculations are declared nullable.
 */
data class Bill(
    @SerializedName("Address") val Address : String ,
    @SerializedName("Amount") val Amount : Long ,
    @SerializedName("BillID") val BillID : String ,
    @SerializedName("BillType") val BillType : String ,
    @SerializedName("BillTypeIcon") val BillTypeIcon : String ,
    @SerializedName("BillTypeShowName") val BillTypeShowName : String ,
    @SerializedName("Description") val Description : String? ,
    @SerializedName("ExtraInfo") val ExtraInfo : String ,
    @SerializedName("FullName") val FullName : String ,
    @SerializedName("Floor") val Floor : String ,
    @SerializedName("GatewayType") val GatewayType : String ,
    @SerializedName("NationalCode") val NationalCode : String ,
    @SerializedName("GatewayTypeIcon") val GatewayTypeIcon : String ,
    @SerializedName("GatewayTypeShowName") val GatewayTypeShowName : String ,
    @SerializedName("Date") val Date : String ,
    @SerializedName("IssueDateTime") val IssueDateTime : String ,
    @SerializedName("Freeway") val Freeway : String ,
    @SerializedName("IssueTime") val IssueTime : String ,
    @SerializedName("TraverseDateTime") val TraverseDateTime : String ,
    @SerializedName("TraverseTime") val TraverseTime : String ,
    @SerializedName("IssueDateTimeDay") val IssueDateTimeDay : String ,
    @SerializedName("Note") val Note : String ,
    @SerializedName("Frazzle") val Frazzle : Long ,
    @SerializedName("Penalty") val Penalty : Long ,
    @SerializedName("TotalAmount") val TotalAmount : Long ,
    @SerializedName("Debt") val Debt: Long ,
    @SerializedName("Fee") val Fee: Long ,
    @SerializedName("Paid") val Paid : Boolean ,
    @SerializedName("PaymentID") val PaymentID : String ,
    @SerializedName("PaymentStatus") val PaymentStatus : String ,
    @SerializedName("PaymentStatusShowName") val PaymentStatusShowName : String ,
    @SerializedName("RecordNumber") val RecordNumber : String ,
    @SerializedName("TraceNumber") val TraceNumber : String ,
    @SerializedName("TransactionDateTime") val TransactionDateTime : String ,
    @SerializedName("TransactionUniqueID") val TransactionUniqueID : String ,
    @SerializedName("TimeEnd") val TimeEnd : String ,
    @SerializedName("TimeStart") val TimeStart : String ,
    @SerializedName("USSDCode") val USSDCode : String ,
    @SerializedName("UniqueID") val UniqueID : String ,
    @SerializedName("Street") val Street : String ,
    @SerializedName("TypeShowName") val TypeShowName : String ,
    @SerializedName("ValidForPayment") val ValidForPayment : Boolean ,
    @SerializedName("VehicleDescription") val VehicleDescription : String ,
    @SerializedName("CardPan") val CardPan : String ,
    @SerializedName("MobileNumber") val MobileNumber : String ,
    @SerializedName("NationalID") val NationalID : String ,
    @SerializedName("OfflineCode") val OfflineCode : String ,
    @SerializedName("ServiceTypeID") val ServiceTypeID : Long ,
    @SerializedName("ServiceTypeShowName") val ServiceTypeShowName : String ,
    @SerializedName("Owner") val Owner : String ,
    @SerializedName("PaidAmount") val PaidAmount : String ,
    @SerializedName("ReceiptCertificate") val ReceiptCertificate : String ,
    @SerializedName("RemainingAmount") val RemainingAmount : String ,
    @SerializedName("VehicleTip") val VehicleTip : String ,
    @SerializedName("VehicleSubUsage") val VehicleSubUsage : String ,
    @SerializedName("isSelected") override var isSelected : Boolean = true ,
    @SerializedName("Settled") @get:JvmName("settled") val Settled : Boolean ,
    @SerializedName("SettlementStatus") @get:JvmName("settlementStatus") val SettlementStatus : String ,
    @SerializedName("SettlementStatusShowName") @get:JvmName("settlementStatusShowName") val SettlementStatusShowName : String ,
    @SerializedName("ValidForSettlement") @get:JvmName("validForSettlement") val ValidForSettlement : Boolean ,
    @SerializedName("VehicleFuelType") val VehicleFuelType : String ,
    @SerializedName("VehicleModel") val VehicleModel : String ,
    @SerializedName("VehicleSystem") val VehicleSystem : String ,
    @SerializedName("VehicleUsage") val VehicleUsage : String ,
    @SerializedName("SettlementCertificateUrl") val SettlementCertificateUrl: String? ,
    @SerializedName("TaxCalculations") val TaxCalculations: List<TaxCalculation>?,
    @SerializedName("HasSettlementCertificate") val HasSettlementCertificate : Boolean ,
    @SerializedName("OwnerName") val OwnerName : String ,
    @SerializedName("Title") val Title : String ,
    @SerializedName("VehicleChassisNumber") val VehicleChassisNumber : String ,
    @SerializedName("VehicleEngineNumber") val VehicleEngineNumber : String
) : PaymentItem() , Settlement{
    // Each lowercase alias has an explicit JVM name because its default getter would clash with
    // the generated getter of the capitalized property. For example, both address and Address
    // would compile to getAddress(). Java code calls address(), amount() and so on instead.
    @get:JvmName("address") val address get() = Address
    @get:JvmName("amount") val amount get() = Amount
    @get:JvmName("billType") val billType get() = BillType
    @get:JvmName("billTypeIcon") val billTypeIcon get() = BillTypeIcon
    @get:JvmName("billTypeShowName") val billTypeShowName get() = BillTypeShowName
    // Typed String? like Description, so a missing description reaches callers as null.
    @get:JvmName("description") val description get() = Description
    @get:JvmName("fullName") val fullName get() = FullName
    @get:JvmName("floor") val floor get() = Floor
    @get:JvmName("nationalCode") val nationalCode get() = NationalCode
    @get:JvmName("fee") val fee get() = Fee
    @get:JvmName("debt") val debt get() = Debt
    @get:JvmName("frazzle") val frazzle get() = Frazzle
    @get:JvmName("penalty") val penalty get() = Penalty
    @get:JvmName("totalAmount") val totalAmount get() = TotalAmount
    @get:JvmName("transactionDateTime") val transactionDateTime get() = TransactionDateTime
    @get:JvmName("transactionUniqueID") val transactionUniqueID get() = TransactionUniqueID
    @get:JvmName("uniqueID") val uniqueID get() = UniqueID
    // Renamed to finalValidForPayment() because its default getter, getFinalValidForPayment(),
    // would clash with the function of that name below, which it simply calls.
    @get:JvmName("finalValidForPayment") val finalValidForPayment get() = getFinalValidForPayment()
    // The getter becomes selected() and the setter selected(Boolean). The setter rename is
    // required because setSelected(Boolean) is already the setter of isSelected. Both accessors
    // read and write that one property, so there is a single selection state.
    @get:JvmName("selected") @set:JvmName("selected") var selected: Boolean get() = isSelected; set(value) { isSelected = value }
    // Settlement is a Java interface, so its getters are implemented by name.
    override fun getSettled() = Settled
    // The SettlementStatus property getter is renamed to settlementStatus() on the JVM, because
    // its default getSettlementStatus() would collide with this override. The same renaming on
    // Settled, SettlementStatusShowName and ValidForSettlement makes room for the other three
    // overrides.
    override fun getSettlementStatus() = SettlementStatus
    override fun getSettlementStatusShowName() = SettlementStatusShowName
    override fun getValidForSettlement() = ValidForSettlement

    // id and itemAmount fulfil PaymentItem with UniqueID and Amount, not TotalAmount. A bill with
    // Amount 1000 and TotalAmount 1200 therefore contributes 1000 as its item amount.
    @get:SerializedName("id")
    override val id: String
        get() = UniqueID

    @get:SerializedName("itemAmount")
    override val itemAmount: Long
        get() = Amount

    // PaymentItem's validity check goes through the status string, so the JSON ValidForPayment
    // boolean is not consulted here.
    override val isValidForPayment: Boolean
        get() = getFinalValidForPayment()

    @SerializedName("finalValidForPayment")
    fun getFinalValidForPayment(): Boolean{
        // This is an exact, case-sensitive match: only the literal "ValidForPayment" gives true,
        // while "Paid" or "validForPayment" give false.
        return PaymentStatus == "ValidForPayment"
    }

    fun isPaid(): Boolean {
        // Reads the same PaymentStatus field as getFinalValidForPayment, so at most one of the two
        // can be true. Any other status string makes both false.
        return PaymentStatus == "Paid"
    }

    // Written by hand to keep the generated data class layout, "Bill(name=value, ...)", with the
    // 25 properties of a paid bill in their order. A property not appended here won't appear.
    override fun toString(): String {
        // Description and SettlementCertificateUrl are nullable; when null, append writes the text
        // null in their place.
        return buildString {
            append("Bill(")
            append("Amount=")
            append(Amount)
            append(", BillType=")
            append(BillType)
            append(", BillTypeIcon=")
            append(BillTypeIcon)
            append(", BillTypeShowName=")
            append(BillTypeShowName)
            append(", Description=")
            append(Description)
            append(", HasSettlementCertificate=")
            append(HasSettlementCertificate)
            append(", OwnerName=")
            append(OwnerName)
            append(", PaymentStatus=")
            append(PaymentStatus)
            append(", PaymentStatusShowName=")
            append(PaymentStatusShowName)
            append(", SettlementCertificateUrl=")
            append(SettlementCertificateUrl)
            append(", Title=")
            append(Title)
            append(", TotalAmount=")
            append(TotalAmount)
            append(", Fee=")
            append(Fee)
            append(", TraceNumber=")
            append(TraceNumber)
            append(", TransactionDateTime=")
            append(TransactionDateTime)
            append(", TransactionUniqueID=")
            append(TransactionUniqueID)
            append(", UniqueID=")
            append(UniqueID)
            append(", ValidForPayment=")
            // Prints the raw ValidForPayment flag, which can differ from the status-derived value
            // returned by isValidForPayment.
            append(ValidForPayment)
            append(", VehicleChassisNumber=")
            append(VehicleChassisNumber)
            append(", VehicleEngineNumber=")
            append(VehicleEngineNumber)
            append(", VehicleFuelType=")
            append(VehicleFuelType)
            append(", VehicleModel=")
            append(VehicleModel)
            append(", VehicleSystem=")
            append(VehicleSystem)
            append(", VehicleTip=")
            append(VehicleTip)
            append(", VehicleUsage=")
            append(VehicleUsage)
            append(")")
        }
    }
}
