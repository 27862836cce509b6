/*
 * Describes one operator from the operator list and derives its other values from Name, each
 * computed anew on every call or read. Name drives the product event name, the operator type (and
 * through it the inquiry type) and both icons, while SimTypes feeds the sim-type choice list.
 */
package ir.elrira.ghabzino.model.api.inquiry.topup

import unnamed.SimpleData

data class Operator(
    val Color: String,
    val Icon: String,
    val Name: String,
    val ShowName: String,
    val SimTypes: List<NameShowName>
) {

    /**
     * Builds a new list in SimTypes order, passing ShowName then Name to each SimpleData; an empty
     * SimTypes gives an empty list.
     */
    fun getSimTypesAsSimpleData(): List<SimpleData> {
        val n = mutableListOf<SimpleData>()
        SimTypes.forEach {
            n.add(SimpleData(it.ShowName, it.Name))
        }
        return n.toList()
    }

    /**
     * Matches Name directly for charge or internet package; any other Name returns "", and
     * Irancell_TDLTE has only an internet package name, so a charge request for it also returns
     * "".
     */
    fun getProductEventName(isTopUpCharge: Boolean): String {
        var result = ""
        if (isTopUpCharge)
            Name.run {
                when (this) {
                    "Rightel" -> result = "TopUpChargeRightel"
                    "Irancell" -> result = "TopUpChargeMTN"
                    "MCI" -> result = "TopUpChargeMCI"
                }
            }
        else
            Name.run {
                when (this) {
                    "Rightel" -> result = "TopUpInternetPackageRightel"
                    "Irancell" -> result = "TopUpInternetPackageMTN"
                    "MCI" -> result = "TopUpInternetPackageMCI"
                    "Irancell_TDLTE" -> result = "TopUpInternetPackageTDLTE"
                }
            }
        return result
    }

    /**
     * Recomputed on every read. NOT_RECOGNIZED leaves the result "".
     */
    val inquiryType: String
        get() {
            var result = ""
            // Unlike getProductEventName, this goes through operatorType, so Name is matched by
            // getOperatorTypeByName first.
            operatorType.run {
                when (this) {
                    OperatorType.Rightel -> result = "RightelMobileBillInquiry"
                    OperatorType.Irancell -> result = "MtnMobileBillInquiry"
                    OperatorType.MCI -> result = "MCIMobileBillInquiry"
                    OperatorType.Irancell_TDLTE -> result = "IrancellTDLTE"
                    OperatorType.NOT_RECOGNIZED -> {}
                }
            }
            return result
        }
    /**
     * Unknown names, including different casing, give NOT_RECOGNIZED.
     */
    val operatorType: OperatorType
        get() {
            return Name.getOperatorTypeByName()
        }

    /**
     * Selected-state drawable; an unknown Name falls back to ic_logo, as iconOff does.
     */
    val iconOn: Int
        get() {
            return Name.getOperatorSelectedIconByOperatorName()
        }

    val iconOff: Int
        get() {
            return Name.getOperatorUnselectedIconByOperatorName()
        }
}
