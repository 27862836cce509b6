/*
 * OneArgFunction adaptor that forwards one callback argument to a static HistoryFragment handler
 * chosen by caseIndex. The index is fixed when the object is built. Each case casts the argument
 * to the type its handler expects, so passing the wrong type for an index throws
 * ClassCastException. The handler's return value is passed back unchanged.
 */
package unnamed;

import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment;

public final class HistoryFragmentLambda implements OneArgFunction {
    /**
     * Indices 0 to 25 each name a handler; any other value, including 26, reaches the default
     * searchFromText case.
     */
    public final int caseIndex;
    public final HistoryFragment fragment;

    public HistoryFragmentLambda(HistoryFragment historyFragment, int i) {
        this.caseIndex = i;
        this.fragment = historyFragment;
    }

    @Override 
    public final Object invoke(Object obj) {
        Object result;
        int i = this.caseIndex;
        HistoryFragment historyFragment = this.fragment;
        switch (i) {
            case 0:
                // The only case whose argument is an Integer.
                return HistoryFragment.onListItemNearEnd(historyFragment, (Integer) obj);
            case 1:
                // The only case taking an ArgumentInfo.
                return HistoryFragment.onPaymentHistoryLoaded(historyFragment, (ArgumentInfo) obj);
            case 2:
                // Cases 2 through 15 all take a DetailOutput2 and differ only in the handler they
                // call.
                return HistoryFragment.openNajaPlateNumberHistory(historyFragment, (DetailOutput2) obj);
            case 3:
                return HistoryFragment.openDrivingLicenceStatus(historyFragment, (DetailOutput2) obj);
            case 4:
                return HistoryFragment.openPassportStatus(historyFragment, (DetailOutput2) obj);
            case 5:
                // Both this case and the default take a String, but they call different search
                // handlers.
                return HistoryFragment.searchByKeyFromText(historyFragment, (String) obj);
            case 6:
                return HistoryFragment.openNajaPlateNumbersResult(historyFragment, (DetailOutput2) obj);
            case 7:
                return HistoryFragment.showTechnicalExaminationByVin(historyFragment, (DetailOutput2) obj);
            case 8:
                return HistoryFragment.openTechnicalInspection(historyFragment, (DetailOutput2) obj);
            case 9:
                return HistoryFragment.openThirdPartyInsuranceResult(historyFragment, (DetailOutput2) obj);
            case 10:
                return HistoryFragment.openVehicleAuthenticity(historyFragment, (DetailOutput2) obj);
            case 11:
                return HistoryFragment.openVehicleAuthenticityV2(historyFragment, (DetailOutput2) obj);
            case 12:
                return HistoryFragment.openCarTaxResult(historyFragment, (DetailOutput2) obj);
            case 13:
                return HistoryFragment.openMotorTaxResult(historyFragment, (DetailOutput2) obj);
            case 14:
                return HistoryFragment.openCarIdentificationDocumentsStatus(historyFragment, (DetailOutput2) obj);
            case 15:
                return HistoryFragment.openNegativePointResult(historyFragment, (DetailOutput2) obj);
            case 16:
                // Cases 16 to 25 store the value in result and return it after the switch, which
                // has the same effect as a direct return.
                result = HistoryFragment.showFixedLineExtendedDetails(historyFragment, (ResultOutput4) obj);
                break;
            case 17:
                result = HistoryFragment.showCarTaxResultV2(historyFragment, (TransactionOutput) obj);
                break;
            case 18:
                result = HistoryFragment.showThirdPartyInsurance(historyFragment, (ResultOutput3) obj);
                break;
            case 19:
                result = HistoryFragment.showElectricityExtendedDetails(historyFragment, (ResultOutput2) obj);
                break;
            case 20:
                result = HistoryFragment.showPaymentDetail(historyFragment, (PaymentDetailResponse) obj);
                break;
            case 21:
                result = HistoryFragment.showMotorTaxHistory(historyFragment, (DetailOutput) obj);
                break;
            case 22:
                result = HistoryFragment.showVehicleTaxPaymentHistory(historyFragment, (PaymentTotals) obj);
                break;
            case 23:
                result = HistoryFragment.showCarAnnualTollSettlementCertificate(historyFragment, (DetailOutput3) obj);
                break;
            case 24:
                result = HistoryFragment.showMobileBillMciResult(historyFragment, (Output5) obj);
                break;
            case 25:
                result = HistoryFragment.showFreewayTollDetailedResult(historyFragment, (DetailHolder) obj);
                break;
            default:
                // Reached for any caseIndex not listed above.
                result = HistoryFragment.searchFromText(historyFragment, (String) obj);
                break;
        }
        return result;
    }
}
