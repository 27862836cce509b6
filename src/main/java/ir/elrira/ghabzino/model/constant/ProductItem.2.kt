/*
 * Maps a product code string to the screen that handles it and opens that screen. Each recognized
 * code builds a new fragment or bottom sheet, and any other code falls back to a paper-bill
 * fragment. The result is then dispatched by type: fragments go through FragmentNavigator on the
 * given activity, and bottom sheets are shown directly. A fragment-based overload resolves its
 * host activity and reuses the activity version, so all navigation runs through one path.
 */
package ir.elrira.ghabzino.model.constant

import bottomsheet.BaseBottomSheet
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.AyanActivity
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.MultiProductBottomSheet
import ir.elrira.ghabzino.ui.fragment.cardToCard.CardToCardFragment
import ir.elrira.ghabzino.ui.fragment.charge_net.ChargeInquiryFragment
import ir.elrira.ghabzino.ui.fragment.charge_net.InternetPackageInquiryFragment
import ir.elrira.ghabzino.ui.fragment.multiTabFragment.ElectricityBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabFragment.FixedLineBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabFragment.GasBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabFragment.MobileBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabFragment.TehranMunicipalityTollFragment
import ir.elrira.ghabzino.ui.fragment.multiTabFragment.WaterBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.PaperBillFragment
import ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments.TrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.CarAnnualTollFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.CarTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.CarTollFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.FreewayTollsFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.MotorTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.NajiCarIdentificationDocumentsStatusFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.NewJourneyTrafficFinesFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.NoDetailTrafficFinesFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.ParkTollFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.TechnicalInspectionInquiryFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.TrafficFinesByPlateNumberFragment
import ir.elrira.ghabzino.ui.fragment.threeinputProduct.NajaDrivingLicenseNegativePointFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.DepartureTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.NajaDrivingLicenceStatusFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.NajaPlateNumbersFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.ThirdPartyInsuranceInquiryFragment
import ir.elrira.ghabzino.ui.fragment.webview.InsuranceFragment
import navigation.FragmentNavigator

/**
 * The receiver is the product code. Parent is the activity used for navigation and is also the
 * context for the bottom sheet. Arg is passed only to the bottom sheet built for "TRAFFIC_FINES"
 * and is ignored for every other code.
 */
fun String.performActionOnProductClick(parent: AyanActivity<*>, arg: String? = null) {
    // Matching is exact and case-sensitive, so "mobile" or " MOBILE" does not match "MOBILE" and
    // falls through to the else branch. Each call creates a fresh instance, so no screen object is
    // reused between clicks.
    when (this) {
        "FIXED_LINE" -> FixedLineBillFragment()
        "MOBILE" -> MobileBillFragment()
        "NajaPlateNumbers" -> NajaPlateNumbersFragment()
        "NajaDrivingLicenceStatus" -> NajaDrivingLicenceStatusFragment()
        "MOTOR_TAX" -> MotorTaxInquiryFragment()
        "AGGREGATED_TRAFFIC_FINES_BY_PLATE" -> NewJourneyTrafficFinesFragment()
        "TRAFFIC_FINES_BY_PLATE" -> TrafficFinesByPlateNumberFragment()
        "TECHNICAL_INSPECTION" -> TechnicalInspectionInquiryFragment()
        "INSURANCE" -> InsuranceFragment()
        "TEHRAN_MUNICIPALITY_TOLL" -> TehranMunicipalityTollFragment()
        "ELECTRICITY" -> ElectricityBillFragment()
        "TRAFFIC_FINES_BY_BARCODE" -> TrafficFinesInquiryFragment()
        "DepartureTax" -> DepartureTaxInquiryFragment()
        "CARD_TO_CARD" -> CardToCardFragment()
        "FREEWAY_TOLL" -> FreewayTollsFragment()
        "CAR_ANNUAL_TOLL" -> CarAnnualTollFragment()
        "TRAFFIC_FINES" -> MultiProductBottomSheet(parent, "خلافی", arg)
        "GAS" -> GasBillFragment()
        "WATER" -> WaterBillFragment()
        "ThirdPartyInsuranceInquiry" -> ThirdPartyInsuranceInquiryFragment()
        "PARK_TOLL" -> ParkTollFragment()
        "CAR_TOLL" -> CarTollFragment()
        "TRAFFIC_FINES_BY_PLATE_NO_DETAIL" -> NoDetailTrafficFinesFragment()
        "CAR_TAX" -> CarTaxInquiryFragment()
        "NajaCarIdentificationDocumentsStatus" -> NajiCarIdentificationDocumentsStatusFragment()
        "INTERNET" -> InternetPackageInquiryFragment()
        "CHARGE" -> ChargeInquiryFragment()
        "NajaDrivingLicenceNegativePoint" -> NajaDrivingLicenseNegativePointFragment()
        else -> PaperBillFragment().apply {
            // This is set inside apply, before the instance reaches the navigation step, so the
            // fragment already carries the value when FragmentNavigator starts it.
            attachedProduct = "OTHER_BILLS"
        }
    }.run {
        // The branches share no common screen type, so this dispatch decides how to open the
        // result. A value that is neither an AyanFragment nor a BaseBottomSheet is silently
        // ignored, because the when has no else branch.
        when (this) {
            is AyanFragment<*> -> FragmentNavigator.start(parent, this)
            is BaseBottomSheet<*> -> this.show()
        }
    }
}

/**
 * This call takes the default null for arg. requireActivity throws if the fragment is not
 * attached, and the cast throws ClassCastException if the host is not an AyanActivity.
 */
fun String.performActionOnProductClick(parent: AyanFragment<*>) =
    performActionOnProductClick(parent.requireActivity() as AyanActivity<*>)
