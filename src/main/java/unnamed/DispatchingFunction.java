package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ir.elrira.ghabzino.ui.fragment.inAppPayment.PaymentQueueBillsInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.wallet.WalletPaymentResultFragment;

import java.util.Iterator;
import java.util.List;

public final class DispatchingFunction implements OneArgFunction {
    public final int kind;
    public final Object arg;
    public final Object target;
    public final int extra;

    public DispatchingFunction(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.extra = i;
        this.arg = obj2;
    }

    public DispatchingFunction(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.arg = obj2;
        this.extra = i;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        Object selected = null;
        switch (this.kind) {
            case 0:
                NumberInputForm this$0 = (NumberInputForm) this.target;
                ValueListener resultListener = (ValueListener) this.arg;
                long q = ExifTagChecker.readLongValue(this$0);
                ContactButtonBinding this_with = (ContactButtonBinding) this$0.binding;
                ColorExtensions.updateLimitState(this_with, q > ((long) this.extra));
                if (q < this.extra) {
                    resultListener.invoke(null);
                } else {
                    resultListener.invoke(Long.valueOf(q));
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                return PaymentQueueBillsInAppPaymentFragment.onQueuePaymentResult((QueueItem) this.target, (PaymentQueueBillsInAppPaymentFragment) this.arg, this.extra, (Void) obj);
            case 2:
                PaymentItemAdapter this$03 = (PaymentItemAdapter) this.target;
                TrafficFinesDetail item = (TrafficFinesDetail) this.arg;
                this$03.onItemSelected.invoke(item, Integer.valueOf(this.extra));
                kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onDetailsClick = this$03.onDetailsClick;
                List<?> list = this$03.items;
                // Look for any item that is still selected.
                Iterator<?> it2 = list.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next = it2.next();
                    PaymentItem paymentItem = next instanceof PaymentItem ? (PaymentItem) next : null;
                    if (paymentItem != null && paymentItem.isSelected()) {
                        selected = next;
                        break;
                    }
                }
                onDetailsClick.invoke(Boolean.valueOf(selected != null));
                return kotlin.Unit.INSTANCE;
            case 3:
                PaymentItemAdapter this$04 = (PaymentItemAdapter) this.target;
                Bill item2 = (Bill) this.arg;
                this$04.onItemSelected.invoke(item2, Integer.valueOf(this.extra));
                kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onDetailsClick2 = this$04.onDetailsClick;
                List<?> list2 = this$04.items;
                Iterator<?> it3 = list2.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    Object next2 = it3.next();
                    PaymentItem paymentItem2 = next2 instanceof PaymentItem ? (PaymentItem) next2 : null;
                    if (paymentItem2 != null && paymentItem2.isSelected()) {
                        selected = next2;
                        break;
                    }
                }
                onDetailsClick2.invoke(Boolean.valueOf(selected != null));
                return kotlin.Unit.INSTANCE;
            case 4:
                ItemViewHolder2 holder = (ItemViewHolder2) this.target;
                CardListAdapter this$05 = (CardListAdapter) this.arg;
                DetailsListBinding this_with2 = (DetailsListBinding) obj;
                Context context = holder.itemView.getContext();
                CalculationsDetails calculationsDetails = (CalculationsDetails) this$05.calculations.get(this.extra);
                RecyclerView root = this_with2.recyclerView;
                RecyclerViewExtensions.setUp(root);
                String name = context.getString(StringIds.row_index);
                String value = String.valueOf(this.extra + 1);
                SummaryItem summaryItem = new SummaryItem(name, value, null, false, false, null, null, false, null, false, null);
                String name2 = context.getString(StringIds.year);
                String value2 = calculationsDetails.getYear();
                SummaryItem summaryItem2 = new SummaryItem(name2, value2, null, false, false, null, null, false, null, false, null);
                String name3 = context.getString(StringIds.vehicle_price, (String) this$05.priceUnit);
                String value3 = DebugStrings.formatOrDefault(calculationsDetails.getPrice(), "");
                SummaryItem summaryItem3 = new SummaryItem(name3, value3, null, false, false, null, null, false, null, false, null);
                String name4 = context.getString(StringIds.tax);
                String value4 = DebugStrings.formatOrDefault(calculationsDetails.getDebit(), "");
                SummaryItem summaryItem4 = new SummaryItem(name4, value4, null, false, false, null, null, false, null, false, null);
                String name5 = context.getString(StringIds.status);
                String value5 = calculationsDetails.getStatusName();
                root.setAdapter(new SummaryItemAdapter(java.util.Arrays.asList(summaryItem, summaryItem2, summaryItem3, summaryItem4, new SummaryItem(name5, value5, null, false, false, null, null, false, null, false, null)), ColorResources.transparent, ColorResources.transparent));
                return kotlin.Unit.INSTANCE;
            default:
                return WalletPaymentResultFragment.onWalletPaymentResult((BillPaymentData) this.target, this.extra, (WalletPaymentResultFragment) this.arg, (PaymentResultAttributes) obj);
        }
    }
}
