/*
 * Maps inquiry type strings to the screens that handle them and decides what happens when a saved
 * inquiry history item is clicked. A click handler first obtains the basic info result from the
 * activity's cache, then either shows a message or builds the destination fragment and starts it
 * through FragmentNavigator. Destination fragments that implement InjectedInquiryHistoryReceiver
 * get an Inquiry copied from the history item before navigation. The receiver string picks the
 * fragment and drives the traffic-fines check, while exclusion and message text use the history
 * item's own Type.
 */
package ir.elrira.ghabzino.model.constant

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.base.InjectedInquiryHistoryReceiver
import ir.elrira.ghabzino.ui.base.cache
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
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.ParkTollFragment
import ir.elrira.ghabzino.ui.fragment.plateInputProduct.TechnicalInspectionInquiryFragment
import ir.elrira.ghabzino.ui.fragment.threeinputProduct.NajaDrivingLicenseNegativePointFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.DepartureTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.NajaDrivingLicenceStatusFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.NajaPlateNumbersFragment
import ir.elrira.ghabzino.ui.fragment.twoInputProduct.ThirdPartyInsuranceInquiryFragment
import navigation.FragmentNavigator
import unnamed.Inquiry

/**
 * Returns a new fragment instance on every call. Matching is exact and case-sensitive, and several
 * types share one screen, so "MCIMobileBillInquiry" and "MtnMobileBillInquiry" both yield a
 * MobileBillFragment. Any string not listed, including an empty one, falls through to
 * PaperBillFragment.
 */
fun String.getDestinationFragmentByInquiryType(): AyanFragment<*> {
    // A new type needs its own case here, or it silently opens PaperBillFragment instead of
    // failing.
    return when (this) {
        "TrafficFinesInquiry" -> TrafficFinesInquiryFragment()
        "MotorTrafficFinesInquiry" -> TrafficFinesInquiryFragment()
        "MCIMobileBillInquiry" -> MobileBillFragment()
        "RightelMobileBillInquiry" -> MobileBillFragment()
        "MtnMobileBillInquiry" -> MobileBillFragment()
        "CarTaxInquiry" -> CarTaxInquiryFragment()
        "MotorTaxInquiry" -> MotorTaxInquiryFragment()
        "WaterBillInquiry" -> WaterBillFragment()
        "ElectricityBillInquiry" -> ElectricityBillFragment()
        "GasBillInquiry" -> GasBillFragment()
        "GasBillInquiryByBillID" -> GasBillFragment()
        "FixedLineExtendedBillInquiry" -> FixedLineBillFragment()
        "FixedLineBillInquiry" -> FixedLineBillFragment()
        "TechnicalExaminationCertificateInquiry" -> TechnicalInspectionInquiryFragment()
        "TrafficFinesInquiryByPlateNumberNoDetail" -> NewJourneyTrafficFinesFragment()
        "MotorTrafficFinesInquiryByPlateNumberNoDetail" -> NewJourneyTrafficFinesFragment()
        "AggregateAllTrafficFinesInquiryByPlateNumber" -> NewJourneyTrafficFinesFragment()
        "TrafficFinesInquiryByPlateNumber" -> NewJourneyTrafficFinesFragment()
        "MotorTrafficFinesInquiryByPlateNumber" -> NewJourneyTrafficFinesFragment()
        "DepartureTaxInquiry" -> DepartureTaxInquiryFragment()
        "CarTollBillInquiry" -> CarTollFragment()
        "CarAnnualTollBillInquiry" -> CarAnnualTollFragment()
        "TehranMunicipalityDirectTollBillInquiry" -> TehranMunicipalityTollFragment()
        "TehranMunicipalityRenovationTollBillInquiry" -> TehranMunicipalityTollFragment()
        "TehranMunicipalityBusinessTollBillInquiry" -> TehranMunicipalityTollFragment()
        "TehranMunicipalityRenovationWasteTollBillInquiry" -> TehranMunicipalityTollFragment()
        "TehranMunicipalityBusinessWasteTollBillInquiry" -> TehranMunicipalityTollFragment()
        "FreewayTollBillInquiry" -> FreewayTollsFragment()
        "ThirdPartyInsuranceInquiry" -> ThirdPartyInsuranceInquiryFragment()
        "TopUpChargeInquiry" -> ChargeInquiryFragment()
        "TopUpInternetPackageInquiry" -> InternetPackageInquiryFragment()
        "NajiServicePlateNumbersInquiry" -> NajaPlateNumbersFragment()
        "NajiServiceDrivingLicenseStatusInquiry" -> NajaDrivingLicenceStatusFragment()
        "VehicleParkTollBillInquiry" -> ParkTollFragment()
        "NajiServiceDrivingLicenseNegativePointInquiry" -> NajaDrivingLicenseNegativePointFragment()
        "NajiServiceCarIdentificationDocumentsStatusInquiry" -> NajiCarIdentificationDocumentsStatusFragment()
        else -> PaperBillFragment()
    }
}

/**
 * All three outcomes are decided inside the callback passed to getApiResult, so no message or
 * navigation happens until that result arrives.
 */
fun String.performActionOnInquiryHistoryClick(parent: MainActivity, injectedInquiry: InquiryHistory) {
    // The callback's result provides EnableTrafficFinesInquiry, which only the second branch
    // reads.
    parent.cache.rahvarBasicInfo.getApiResult {
        // Branches are tried in order. An excluded type is always blocked by the first branch,
        // whatever the traffic-fines flag says.
        when {
            // Checks injectedInquiry.Type rather than the receiver, so the wrapper's inquiryType
            // argument has no effect on exclusion.
            excludedInquiryTypes.contains(injectedInquiry.Type) -> {
                // Names the blocked inquiry through getInquiryTypeShowName of the history item's
                // Type.
                parent.showMessage("در حال حاضر امکان استعلام ${injectedInquiry.Type.getInquiryTypeShowName()} وجود ندارد.")
            }
            // Applies only to these three receiver values. "AggregateFinesInquiry" has no case in
            // getDestinationFragmentByInquiryType, so when fines are enabled it reaches
            // PaperBillFragment through else.
            !it.EnableTrafficFinesInquiry && (this == "TrafficFinesInquiry" || this == "AggregateFinesInquiry" || this == "MotorTrafficFinesInquiry") -> {
                // Shows the same text as the exclusion branch, so the user cannot tell which check
                // blocked the inquiry.
                parent.showMessage("در حال حاضر امکان استعلام ${injectedInquiry.Type.getInquiryTypeShowName()} وجود ندارد.")
            }
            else -> {
                // Built from the receiver string, so for the receiver "GasBillInquiryByBillID" a
                // GasBillFragment is created even if the history item's Type differs.
                val destinationFragment = getDestinationFragmentByInquiryType()
                // Fragments that can prefill their inputs receive the clicked history item
                (destinationFragment as? InjectedInquiryHistoryReceiver)?.injectedInquiryHistory = injectedInquiry.run { Inquiry(Description, Favorite, ID, Type, Value, ValueShowName) }
                // Runs only after the injected inquiry has been assigned, so a receiving fragment
                // has its prefill data before it is started.
                FragmentNavigator.start(parent, destinationFragment)
            }
        }
    }
}

// The older detail screens call this with the inquiry's type as an argument.
@JvmName("performActionOnInquiryHistoryClickOf")
fun performActionOnInquiryHistoryClick(inquiryType: String, parent: MainActivity, injectedInquiry: InquiryHistory) =
    inquiryType.performActionOnInquiryHistoryClick(parent, injectedInquiry)
