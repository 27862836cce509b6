/*
 * Binds bill payment history rows in a recycler list. Both bind entry points funnel into bindBill,
 * which lets the base adapter bind first and then fills the row's BillHistoryItemBinding from the
 * bill at that position. Each row gets a label, amount, value, name and icon. A bill with a
 * failure message gets a collapsible details list, and every bill shows either a loading view or a
 * success or failure status.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function3;
import java.util.Objects;

public final class BillHistoryAdapter extends BaseItemAdapter {
    public final List<BillPaymentData> items;

    public BillHistoryAdapter(List<BillPaymentData> items) {
        // requireNonNull throws on a null list before the base adapter sees it; the same list is
        // also kept in items.
        super(Objects.requireNonNull(items), null, 0);
        this.items = items;
    }

    @Override
    public Function3 getBindingInflater() {
        // Exposes the binding's three-argument inflate method (inflater, parent, boolean) as a
        // Function3.
        return (Function3<LayoutInflater, ViewGroup, Boolean, BillHistoryItemBinding>) BillHistoryItemBinding::inflate;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        // The cast needs the holder to be an ItemViewHolder2, or a ClassCastException is thrown.
        bindBill((ItemViewHolder2) holder, position);
    }

    public void onBindHolder(RecyclerViewHolder holder, int position) {
        bindBill((ItemViewHolder2) holder, position);
    }

    public void bindBill(ItemViewHolder2 holder, int position) {
        holder.getClass();
        // The base binding runs first, so every field set below overrides whatever it set.
        super.bindItem(holder, position);
        // The bill comes from the superclass's displayItems, not from items.
        BillPaymentData bill = (BillPaymentData) displayItems.get(position);
        BillHistoryItemBinding binding = (BillHistoryItemBinding) holder.binding;
        // 8 is View.GONE, so every bind, including a recycled row, starts with the details
        // collapsed.
        binding.detailsView.setVisibility(8);
        if (bill.getFailureMessage() != null) {
            RecyclerViewExtensions.INSTANCE.setUp(binding.failureDetailsRv);
            // The failure message is shown as a single summary row labelled with the
            // description_colon string.
            binding.failureDetailsRv.setAdapter(new ResultRowAdapter(Collections.singletonList(new SummaryItem(Objects.requireNonNull(binding.getRoot().getContext().getString(StringIds.description_colon)), bill.getFailureMessage(), null, false, false, null, null, false, null, false, null)), 6));
            // Each tap flips detailsView between VISIBLE and GONE.
            binding.expandButton.setOnClickListener(v -> binding.detailsView.setVisibility(binding.detailsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            binding.expandButton.setVisibility(0);
        } else {
            // Clearing the listener and hiding the button keeps a recycled row from toggling a
            // previous bill's details.
            binding.expandButton.setOnClickListener(null);
            binding.expandButton.setVisibility(8);
        }
        TextView textView = binding.valueLabelTv;
        String valueShowName = bill.getValueShowName();
        if (valueShowName == null) {
            // Falls back to the bill_id_colon label when the bill supplies no display name of its
            // own.
            valueShowName = binding.getRoot().getContext().getString(StringIds.bill_id_colon);
            valueShowName.getClass();
        }
        textView.setText(valueShowName);
        binding.amountTv.setText(WhyGoogleHelpersKt.formatAmount(bill.getAmount(), "ریال"));
        binding.valueTv.setText(bill.getValue());
        binding.billNameTv.setText(bill.getBillName());
        String billType = bill.getBillType();
        if (billType != null) {
            binding.billIconIv.setImageResource(SideSheetEdge.getBillIconRes(billType));
        }
        // While the payment is loading only loadingView is shown; otherwise the status text and
        // colour follow isPaymentSuccessful.
        if (bill.getPaymentStatus() == BillPaymentData.PaymentStatus.LOADING) {
            binding.loadingView.setVisibility(0);
        } else {
            binding.loadingView.setVisibility(8);
            ButtonStatusBinding buttonStatusBinding = binding.statusBinding;
            String string = binding.getRoot().getContext().getString(bill.isPaymentSuccessful() ? StringIds.successful_payment : StringIds.unsuccessful_payment);
            string.getClass();
            PinInputUtils.applyStatus(buttonStatusBinding, string, true, bill.isPaymentSuccessful() ? ColorResources.colorStamp : ColorResources.state_error);
        }
    }
}
