/*
 * Describes an operator read through Gson and derives values from its Name string: icons, an
 * OperatorType, an inquiry code and event names. The icon and type properties call extension
 * functions on the name each time they are read. inquiryType switches on that OperatorType, while
 * getProductEventName matches the raw name string directly. getProductEventNameByBillType turns
 * bill types into the product keys getProductEventName expects. simTypesAsSimpleData flattens the
 * sim types into SimpleData pairs.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ir.elrira.ghabzino.model.api.inquiry.topup.OperatorType
import ir.elrira.ghabzino.model.api.inquiry.topup.getOperatorSelectedIconByOperatorName
import ir.elrira.ghabzino.model.api.inquiry.topup.getOperatorTypeByName
import ir.elrira.ghabzino.model.api.inquiry.topup.getOperatorUnselectedIconByOperatorName

data class Operator(
    @SerializedName("Color")
    val Color: String,
    @SerializedName("Icon")
    val icon: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("ShowName")
    val showName: String,
    @SerializedName("SimTypes")
    val simTypes: List<MenuItem2>,
) {
    /**
     * Has no backing field, so every read calls the extension on name again; iconOn and
     * operatorType work the same way.
     */
    val iconOff: Int
        @SerializedName("iconOff") get() {
            return this.name.getOperatorUnselectedIconByOperatorName()
        }

    val iconOn: Int
        @SerializedName("iconOn") get() {
            return this.name.getOperatorSelectedIconByOperatorName()
        }

    val operatorType: OperatorType
        @SerializedName("operatorType") get() {
            return this.name.getOperatorTypeByName()
        }

    /**
     * Operator types without a mapping, including names getOperatorTypeByName cannot resolve, yield an
     * empty string.
     */
    val inquiryType: String
        @SerializedName("inquiryType") get() {
            return when (this.operatorType) {
                OperatorType.Irancell -> {
                    "MtnMobileBillInquiry"
                }

                // Irancell_TDLTE gets a code that does not follow the MobileBillInquiry pattern
                // used by the other three types.
                OperatorType.Irancell_TDLTE -> {
                    "IrancellTDLTE"
                }

                OperatorType.Rightel -> {
                    "RightelMobileBillInquiry"
                }

                OperatorType.MCI -> {
                    "MCIMobileBillInquiry"
                }

                else -> {
                    ""
                }
            }
        }

    /**
     * Matches the product key first and the operator name second, both exactly. An unknown key or
     * name gives an empty string; for example, CHARGE with Irancell_TDLTE gives "" because the
     * CHARGE branch has no TDLTE entry.
     */
    fun getProductEventName(productName: String): String {
        return when (productName) {
            "CHARGE" -> {
                when (this.name) {
                    "Irancell" -> "TopUpChargeMTN"
                    "MCI" -> "TopUpChargeMCI"
                    "Rightel" -> "TopUpChargeRightel"
                    else -> ""
                }
            }

            "INTERNET" -> {
                when (this.name) {
                    "Irancell" -> "TopUpInternetPackageMTN"
                    "Irancell_TDLTE" -> "TopUpInternetPackageTDLTE"
                    "MCI" -> "TopUpInternetPackageMCI"
                    "Rightel" -> "TopUpInternetPackageRightel"
                    else -> ""
                }
            }

            "ROAMING" -> {
                when (this.name) {
                    "Irancell" -> "TopUpRoamingPackageMTN"
                    "Irancell_TDLTE" -> "TopUpRoamingPackageTDLTE"
                    "MCI" -> "TopUpRoamingPackageMCI"
                    "Rightel" -> "TopUpRoamingPackageRightel"
                    else -> ""
                }
            }

            "INTERNET_TDLTE" -> {
                // This when has only an else branch, so INTERNET_TDLTE maps to the same event name
                // for every operator name, MCI included.
                when (this.name) {
                    else -> "TopUpInternetPackageTDLTE"
                }
            }

            else -> ""
        }
    }

    /**
     * Only TopUpCharge and TopUpInternetPackage are translated, to CHARGE and INTERNET. Any other
     * bill type returns an empty string without calling getProductEventName.
     */
    fun getProductEventNameByBillType(billType: String): String {
        if (billType == "TopUpCharge") {
            return this.getProductEventName(
                "CHARGE"
            )
        }

        return if (billType == "TopUpInternetPackage")
            this.getProductEventName(
                "INTERNET"
            )
        else
            ""
    }

    /**
     * Builds a new list on every read, in the order of simTypes. Each entry pairs a sim type's
     * showName with its name, and the list is returned through CollectionJoiner.toImmutable.
     */
    val simTypesAsSimpleData: List<SimpleData>
        get() {
        val list = ArrayList<SimpleData>()

        for (simType in simTypes) {
            list.add(SimpleData(simType.showName, simType.name))
        }

        return CollectionJoiner.toImmutable(list)
    }
}
