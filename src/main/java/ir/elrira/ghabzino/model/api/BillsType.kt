/*
 * Pairs a bill-type key with its display name, and the companion object holds known type keys as
 * compile-time string constants that BillType can be compared against.
 */
package ir.elrira.ghabzino.model.api

data class BillsType(val BillType: String, val BillTypeShowName: String) {
    /**
     * JvmName keeps these getters from clashing with the getBillType and getBillTypeShowName
     * generated for the constructor properties.
     */
    @get:JvmName("billType") val billType get() = BillType
    @get:JvmName("billTypeShowName") val billTypeShowName get() = BillTypeShowName
    companion object {
        const val CardTransfer = "CardTransfer"
        const val TopUpCharge = "TopUpCharge"
        const val TopUpInternetPackage = "TopUpInternetPackage"
        const val FreewayToll = "FreewayToll"
        const val CarToll = "CarToll"
        const val CarAnnualToll = "CarAnnualToll"
        const val VehicleParkToll = "VehicleParkToll"
        const val DepartureTax = "DepartureTax"
        const val TehranMunicipalityDirectToll = "TehranMunicipalityDirectToll"
    }
}
