/*
 * Single-argument callback that forwards an inquiry result to one of two static MainActivity
 * handlers, together with the activity, event and save data it was built with. The constructor
 * used fixes the branch: the data-first constructor sets kind 1 and the activity-first one sets
 * kind 0. invoke casts its argument to the type that branch expects.
 */
package unnamed;

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation;
import ir.elrira.ghabzino.ui.activity.MainActivity;

public final class InquiryCallback implements UnaryFunction {
    public final int kind;
    public final MainActivity activity;
    public final ProductEventNameAbbreviation event;
    public final BillSettlementSaveData data;

    public InquiryCallback(BillSettlementSaveData data, MainActivity activity, ProductEventNameAbbreviation event) {
        // Only the argument order tells the two constructors apart, so swapping it changes which
        // handler runs.
        this.kind = 1;
        this.data = data;
        this.activity = activity;
        this.event = event;
    }

    public InquiryCallback(MainActivity activity, ProductEventNameAbbreviation event, BillSettlementSaveData data) {
        this.kind = 0;
        this.activity = activity;
        this.event = event;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // An argument of the wrong type for the chosen kind fails here with
                // ClassCastException.
                CreditOutput2 it = (CreditOutput2) obj;
                return MainActivity.onInquirySettlementResult(activity, event, data, it);
            default:
                PaymentQueueBase it2 = (PaymentQueueBase) obj;
                return MainActivity.reportBasketAddFromInquiry(data, activity, event, it2);
        }
    }
}
