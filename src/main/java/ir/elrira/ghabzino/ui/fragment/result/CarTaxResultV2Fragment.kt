/*
 * Car variant of the vehicle tax result screen: it fixes the vehicle type as Car and looks up both
 * product models by key through getProduct with mainActivity on every read.
 */
package ir.elrira.ghabzino.ui.fragment.result

import unnamed.ProductModel
import unnamed.VehicleType
import unnamed.getProduct

class CarTaxResultV2Fragment : VehicleTaxResultFragment() {
    override val vehicleType: VehicleType
        get() = VehicleType.Car

    override val productForNajiCommonLogic: ProductModel
        get() = "CarTaxBillGetSettlementCertificate".getProduct(mainActivity)

    override val productForTaxCalculation: ProductModel
        get() = "CarTaxBillCalculationInquiry".getProduct(mainActivity)
}
