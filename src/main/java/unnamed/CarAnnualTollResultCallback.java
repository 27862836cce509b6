/*
 * Handles the result of an annual car toll inquiry. It first reports a step-two success event for
 * the fragment's product, then reports an inquiry-success event with the bill amount and payment
 * status. Last, it opens a result fragment that carries the output, the product event name and the
 * input values captured at construction. It returns Unit.
 */
package unnamed;

import kotlin.Unit;

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.result.CarAnnualResultFragment;

import java.util.Map;

public final class CarAnnualTollResultCallback implements UnaryFunction {
    public final CarAnnualTollInquiryFragment fragment;
    public final Map inputValues;

    public CarAnnualTollResultCallback(CarAnnualTollInquiryFragment carAnnualTollInquiryFragment, Map map) {
        this.fragment = carAnnualTollInquiryFragment;
        this.inputValues = map;
    }

    @Override
    public final Object invoke(Object obj) {
        // The output may be null, and so may its bill. Each read below is guarded, so analytics
        // then receive a null amount and a null status instead of failing.
        BillInquiryOutput5 billInquiryOutput5 = (BillInquiryOutput5) obj;
        CarAnnualTollInquiryFragment carAnnualTollInquiryFragment = this.fragment;
        // Step-two success is reported before the inquiry-success event, and both are reported
        // before navigation.
        carAnnualTollInquiryFragment.reportStepTwoSuccessEvent(carAnnualTollInquiryFragment.getProduct().getEventNameAbbreviation(), null, null, null);
        ProductEventNameAbbreviation eventNameAbbreviation = carAnnualTollInquiryFragment.getProduct().getEventNameAbbreviation();
        Bill bill;
        Long amount;
        if (billInquiryOutput5 != null && (bill = billInquiryOutput5.getBill()) != null) {
            amount = bill.getAmount();
        } else {
            amount = null;
        }
        Bill bill2;
        String paymentStatus;
        if (billInquiryOutput5 != null && (bill2 = billInquiryOutput5.getBill()) != null) {
            paymentStatus = bill2.getPaymentStatus();
        } else {
            paymentStatus = null;
        }
        AnalyticsEventReporter.reportInquirySuccessDefaults(carAnnualTollInquiryFragment, eventNameAbbreviation, amount, null, this.inputValues, paymentStatus, 4, null);
        CarAnnualResultFragment carAnnualResultFragment = new CarAnnualResultFragment();
        carAnnualResultFragment.setOutput(billInquiryOutput5);
        carAnnualResultFragment.setProductEventName(carAnnualTollInquiryFragment.getProductEventName());
        // The result screen gets the same input map that was stored at construction, not a copy
        // made here.
        carAnnualResultFragment.setInputValuesMap(this.inputValues);
        // Navigation comes last, after both analytics calls have finished.
        carAnnualTollInquiryFragment.start(carAnnualResultFragment, null);
        return Unit.INSTANCE;
    }
}
