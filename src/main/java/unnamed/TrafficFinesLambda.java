/*
 * One callback class covering five separate actions, picked by caseIndex. Each uses two stored
 * objects whose types depend on the case, and each returns Unit. The cases set an engine number
 * and rerun an annual toll inquiry, store a national ID and close a bottom sheet, replace a list
 * item, open the fines summary after an inquiry, or react to the chosen payment gateway.
 */
package unnamed;

import kotlin.Unit;

import ir.elrira.ghabzino.ui.bottomSheet.EnterNationalIDBottomSheet;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TrafficFinesInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultSummaryFragment;

public final class TrafficFinesLambda implements OneArgFunction {
    public final int caseIndex;
    public final Object arg1;
    public final Object arg2;

    /**
     * A shortcut for case 3. It stores the fragment in arg2 and the plate in arg1, which is where
     * invoke reads them.
     */
    public TrafficFinesLambda(TrafficFinesInquiryFragment fragment, CarPlateNumber carPlateNumber) {
        caseIndex = 3;
        arg2 = fragment;
        arg1 = carPlateNumber;
    }

    public TrafficFinesLambda(int i, Object obj, Object obj2) {
        caseIndex = i;
        arg1 = obj;
        arg2 = obj2;
    }

    @Override
    public final Object invoke(Object p0) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // The local names are crossed: obj holds arg2, the general constructor's third argument,
        // and obj2 holds arg1.
        Object obj = this.arg2;
        Object obj2 = this.arg1;
        switch (caseIndex) {
            case 0:
                String str = (String) p0;
                str.getClass();
                CarPlateNumber carPlateNumber = (CarPlateNumber) obj2;
                // The plate is changed in place before the inquiry uses it, so the caller's plate
                // object keeps the new engine number.
                carPlateNumber.setEngineNumber(str);
                ((CarAnnualTollInquiryFragment) obj).callCarAnnualTollBillInquiry(carPlateNumber);
                return unit;
            case 1:
                Void voidR = (Void) p0;
                EnterNationalIDBottomSheet enterNationalIDBottomSheet = (EnterNationalIDBottomSheet) obj2;
                // The ID is stored before afterUpdatingUserData runs, so that callback sees it;
                // dismiss comes last.
                enterNationalIDBottomSheet.nationalId = (String) obj;
                enterNationalIDBottomSheet.afterUpdatingUserData.invoke();
                enterNationalIDBottomSheet.dismiss();
                return unit;
            case 2:
                ListItem listItem = (ListItem) p0;
                RecyclerViewExtensions recyclerViewExtensions = (RecyclerViewExtensions) obj2;
                ListItem listItem2 = (ListItem) obj;
                listItem.getClass();
                // arg2 is the item being replaced, and the incoming argument is the new item.
                recyclerViewExtensions.updateItem(listItem2, listItem);
                return unit;
            case 3:
                InquiryOutput5 inquiryOutput5 = (InquiryOutput5) p0;
                CarPlateNumber carPlateNumber2 = (CarPlateNumber) obj2;
                TrafficFinesInquiryFragment trafficFinesInquiryFragment = (TrafficFinesInquiryFragment) obj;
                Inquiry inquiry;
                Long inquiryId;
                // A null output or a null inquiry gives a null ID, and a null output also gives a
                // null total, instead of failing.
                if (inquiryOutput5 != null && (inquiry = inquiryOutput5.getInquiry()) != null) {
                    inquiryId = inquiry.getID();
                } else {
                    inquiryId = null;
                }
                // Reported with the plate sections as input values, the literal 1, and a
                // one-element array holding "summary".
                trafficFinesInquiryFragment.reportFinalizedSuccessEvent(trafficFinesInquiryFragment.getProduct().getEventNameAbbreviation(), inquiryOutput5 != null ? Long.valueOf(inquiryOutput5.getTotalAmount()) : null, carPlateNumber2.getCarPlateSectionsAsMap(), 1, new String[]{"summary"}, inquiryId);
                // The summary fragment receives the output, even when it is null, and the source
                // "inquiry". It also gets the plate's sections, national ID and mobile number
                // before it is started.
                TrafficFinesResultSummaryFragment trafficFinesResultSummaryFragment = new TrafficFinesResultSummaryFragment();
                trafficFinesResultSummaryFragment.setResult(inquiryOutput5);
                trafficFinesResultSummaryFragment.setSource("inquiry");
                trafficFinesResultSummaryFragment.setProductEventName(trafficFinesInquiryFragment.getProduct().getEventName());
                trafficFinesResultSummaryFragment.setVehicleType(trafficFinesInquiryFragment.getVehicleType());
                trafficFinesResultSummaryFragment.setInputValuesMap(carPlateNumber2.getCarPlateSectionsAsMap());
                trafficFinesResultSummaryFragment.setNationalId(carPlateNumber2.getNationalID());
                trafficFinesResultSummaryFragment.setMobileNumber(carPlateNumber2.getMobileNumber());
                trafficFinesInquiryFragment.start(trafficFinesResultSummaryFragment, null);
                return unit;
            default:
                PaymentGateway2 paymentGateway2 = (PaymentGateway2) p0;
                TrafficFinesResultSummaryFragment trafficFinesResultSummaryFragment2 = (TrafficFinesResultSummaryFragment) obj2;
                // gateway -200 needs a pre-check before paying
                if (paymentGateway2 != null && paymentGateway2.getGatewayID() == -200) {
                    trafficFinesResultSummaryFragment2.callPreCheckCallback(paymentGateway2);
                } else {
                    // A null gateway also takes this branch and only updates the pay button title.
                    ButtonViewBinding buttonViewBinding = ((PaymentSummaryBinding) obj).payButton;
                    Long totalPaymentAmount = trafficFinesResultSummaryFragment2.getTotalPaymentAmount();
                    // The title is a fixed prefix plus the total formatted with a currency label;
                    // when there is no total, null is passed in its place.
                    buttonViewBinding.titleTv.setText(StringConcat.concat("پرداخت ", totalPaymentAmount != null ? PairInputUtils.formatAmount(totalPaymentAmount.longValue(), "ریال") : null));
                }
                return unit;
        }
    }
}
