/*
 * Packs up to three arguments and a kind code into one deferred call; invoke casts the stored
 * values to the types its branch expects and forwards them to a static handler. The casts depend
 * on the creator storing objects of matching types in the matching slots, and a mismatch fails
 * with ClassCastException only when invoke runs, not at construction.
 */
package unnamed;

import android.content.Intent;

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation;
import ir.elrira.ghabzino.ui.activity.CallbackActivity;
import ir.elrira.ghabzino.ui.activity.MainActivity;
import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment;

import java.util.Iterator;
import java.util.List;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;

/**
 * One Thunk class serves several deferred actions. kind picks the branch and decides how first,
 * second and third are cast. Kinds 2 and 5 stand in DispatchActionApp.kt; any other kind
 * outside 0–4 falls to payBillFromInquiry.
 */
public final class DispatchAction implements Thunk {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                // Arguments pass in stored order: first, second, third.
                return BillCartFragment.openPaymentLink((PaymentQueueInfo) obj3, (BillCartFragment) obj2, (PaymentQueueBase) obj);
            case 1:
                BillExtendedInquiry billExtendedInquiry = (BillExtendedInquiry) obj3;
                PaymentSummary paymentSummary = (PaymentSummary) obj2;
                BillExtendedInquiryView billExtendedInquiryView = (BillExtendedInquiryView) obj;
                ProductEventNameAbbreviation productEventNameAbbreviation = billExtendedInquiry.getProductEventNameAbbreviation();
                long totalAmount = paymentSummary.getTotalAmount();
                Long feeAmount = paymentSummary.getFeeAmount();
                String eventItem = billExtendedInquiry.getEventItem();
                // Sends an analytics event with the summary's total and fee, fixed wallet and
                // inquiry labels, and the event item wrapped in a one-element array, or null when
                // the item is absent.
                AnalyticsEventReporter.reportGoBankBillExtendedDefaults(billExtendedInquiryView, productEventNameAbbreviation, totalAmount, "wallet", feeAmount, "inquiry", eventItem != null ? new String[]{eventItem} : null, null, 64, null);
                // This branch returns Unit rather than a handler result.
                return unit;
            case 3:
                // Both okhttp branches pass the three values through in stored order.
                return CertificatePinner.a((CertificatePinner) obj3, (List) obj2, (String) obj);
            case 4:
                return ConnectPlan.a((CertificatePinner) obj3, (Handshake) obj2, (Address) obj);
            default:
                // Here second comes before first, so the activity is stored in first and the save
                // data in second.
                return MainActivity.payBillFromInquiry((BillSettlementSaveData) obj2, (MainActivity) obj3, (ProductEventNameAbbreviation) obj);
        }
    }
}
