package ir.elrira.ghabzino.ui.fragment.result

import unnamed.VehicleType
import unnamed.BillProductCatalog as ProductStatusProvider

/**
 * Motor variant of the vehicle tax screen; the two product keys pick the certificate and
 * calculation products.
 */
class MotorTaxResultV2Fragment : VehicleTaxResultFragment() {
    override fun getVehicleType(): VehicleType = VehicleType.Motor

    override fun getProductForNajiCommonLogic() = ProductStatusProvider.getProduct("MotorTaxBillGetSettlementCertificate", mainActivity)

    override fun getProductForTaxCalculation() = ProductStatusProvider.getProduct("MotorTaxBillCalculationInquiry", mainActivity)
}
