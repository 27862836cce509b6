/*
 * Motor variant of the vehicle tax result: sets the vehicle type and looks up its certificate and
 * tax-calculation products by key from the catalog.
 */
package ir.elrira.ghabzino.ui.fragment.result

import unnamed.VehicleType
import unnamed.BillProductCatalog as ProductStatusProvider

class MotorTaxResultV2Fragment : VehicleTaxResultFragment() {
    override val vehicleType: VehicleType get() = VehicleType.Motor

    override val productForNajiCommonLogic get() = ProductStatusProvider.getProduct("MotorTaxBillGetSettlementCertificate", mainActivity)

    override val productForTaxCalculation get() = ProductStatusProvider.getProduct("MotorTaxBillCalculationInquiry", mainActivity)
}
