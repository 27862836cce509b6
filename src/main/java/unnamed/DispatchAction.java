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
 * second and third are cast. Any kind outside 0–5 falls to payBillFromInquiry.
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
        c16 unit = c16.instance;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                return BillCartFragment.openPaymentLink((PaymentQueueInfo) obj3, (BillCartFragment) obj2, (PaymentQueueBase) obj);
            case 1:
                BillExtendedInquiry billExtendedInquiry = (BillExtendedInquiry) obj3;
                PaymentSummary paymentSummary = (PaymentSummary) obj2;
                BillExtendedInquiryView billExtendedInquiryView = (BillExtendedInquiryView) obj;
                ProductEventNameAbbreviation productEventNameAbbreviation = billExtendedInquiry.getProductEventNameAbbreviation();
                long totalAmount = paymentSummary.getTotalAmount();
                Long feeAmount = paymentSummary.getFeeAmount();
                String eventItem = billExtendedInquiry.getEventItem();
                // Payment source "wallet" and origin "inquiry" are fixed here. The event item goes
                // in as a one-element array only when it is non-null; otherwise null is passed.
                AnalyticsEventReporter.reportGoBankBillExtendedDefaults(billExtendedInquiryView, productEventNameAbbreviation, totalAmount, "wallet", feeAmount, "inquiry", eventItem != null ? new String[]{eventItem} : null, null, 64, null);
                return unit;
            case 2:
                String str = (String) obj3;
                CallbackActivity callbackActivity = (CallbackActivity) obj2;
                Intent intent = (Intent) obj;
                // The scheme prefix is removed before splitting on '&'. For example,
                // "page=x&key=y&keyId=z" becomes the three parts "page=x", "key=y" and "keyId=z".
                Iterable parts = StringUtils.split(StringReplacer.replace(str, callbackActivity.schemePrefix, ""), new String[]{"&"});
                String str2 = null;
                Iterator it = parts.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // This is a substring match, not an exact name match. The first part
                    // containing "page" anywhere wins.
                    if (StringUtils.contains((String) next, "page", false)) {
                        str2 = (String) next;
                        break;
                    }
                }
                if (str2 != null) {
                    // Keeps the text after the first '=' as the value.
                    str2 = (String) StringUtils.split(str2, new String[]{"="}).get(1);
                }
                String str3 = null;
                Iterator it2 = parts.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    // "keyId=..." also contains "key", so whichever of the two parts comes first
                    // is taken here.
                    if (StringUtils.contains((String) next2, "key", false)) {
                        str3 = (String) next2;
                        break;
                    }
                }
                if (str3 != null) {
                    str3 = (String) StringUtils.split(str3, new String[]{"="}).get(1);
                }
                String str4 = null;
                Iterator it3 = parts.iterator();
                while (it3.hasNext()) {
                    Object next3 = it3.next();
                    if (StringUtils.contains((String) next3, "keyId", false)) {
                        str4 = (String) next3;
                        break;
                    }
                }
                if (str4 != null) {
                    str4 = (String) StringUtils.split(str4, new String[]{"="}).get(1);
                }
                // An absent parameter is stored as a null extra, so readers must handle null for
                // each of the three tags.
                intent.putExtra("pageTag", str2);
                intent.putExtra("keyTag", str3);
                intent.putExtra("keyIdTag", str4);
                ValueHolder valueHolder = ResultUtils.getPreferencesManager();
                if (valueHolder != null) {
                    // Marks that the app was entered through this callback. The flag is written
                    // only after the intent extras are set.
                    valueHolder.putEncrypted("isFromCallbackActivity", Boolean.TRUE);
                    return unit;
                } else {
                    // preferencesManager must be initialised before this runs; otherwise the call
                    // fails instead of returning.
                    NullSafeEquals.throwUninitialized("preferencesManager");
                    throw null;
                }
            case 3:
                return CertificatePinner.a((CertificatePinner) obj3, (List) obj2, (String) obj);
            case 4:
                return ConnectPlan.a((CertificatePinner) obj3, (Handshake) obj2, (Address) obj);
            case 5:
                PendingAction pendingAction = (PendingAction) obj3;
                BillDetailsAdapter billDetailsAdapter = (BillDetailsAdapter) obj2;
                DefaultRequestHolder defaultRequestHolder = (DefaultRequestHolder) obj;
                // The end-user key is requested only when the pending condition holds. Otherwise
                // nothing happens and unit is returned.
                if (((Boolean) pendingAction.condition.invoke()).booleanValue()) {
                    AppUtils.getEndUserKey(billDetailsAdapter.activity.getGhabzinoApiServer3(), new BillDetailsCallback(billDetailsAdapter, pendingAction, defaultRequestHolder));
                }
                return unit;
            default:
                return MainActivity.payBillFromInquiry((BillSettlementSaveData) obj2, (MainActivity) obj3, (ProductEventNameAbbreviation) obj);
        }
    }
}
