package unnamed;

import android.widget.TextView;

import java.util.List;
import java.util.Objects;

public final class BillHistoryAdapter extends BaseItemAdapter {
    public final List<BillPaymentData> items;

    public BillHistoryAdapter(List<BillPaymentData> items) {
        // A null list fails here, before the superclass is built.
        super(Objects.requireNonNull(items), null, 0);
        this.items = items;
    }

    @Override
    public i02 getDecoration() {
        return ItemDecorationFactory.INSTANCE;
    }

    @Override
    public void bind(RecyclerViewHolder holder, int position) {
        bindBill((ItemViewHolder2) holder, position);
    }

    @Override
    public void onBindHolder(ViewHolderBase holder, int position) {
        bindBill((ItemViewHolder2) holder, position);
    }

    public void bindBill(ItemViewHolder2 holder, int position) {
        holder.getClass();
        super.bind(holder, position);
        // The bill comes from the superclass's currentItems, not from items.
        BillPaymentData bill = (BillPaymentData) currentItems.get(position);
        BillHistoryItemBinding binding = (BillHistoryItemBinding) holder.binding;
        // Details start GONE on every bind because holders are reused across positions.
        binding.detailsView.setVisibility(8);
        // The failure details and expand button are set up only when the bill has a failure
        // message.
        if (bill.getFailureMessage() != null) {
            RecyclerViewExtensions.setup(binding.failureDetailsRv);
            binding.failureDetailsRv.setAdapter(new SummaryItemAdapter(ExifTagChecker.listOf(new SummaryItem(Objects.requireNonNull(binding.root.getContext().getString(StringIds.description_colon)), bill.getFailureMessage(), null, false, false, null, null, false, null, false, null)), 0, 6, 0));
            binding.expandButton.setOnClickListener(new ClickHandler(16, binding));
            binding.expandButton.setVisibility(0);
        }
        TextView textView = binding.valueLabelTv;
        String valueShowName = bill.getValueShowName();
        // Falls back to the generic bill id label when the bill supplies none.
        if (valueShowName == null) {
            valueShowName = binding.root.getContext().getString(StringIds.bill_id_colon);
            valueShowName.getClass();
        }
        textView.setText(valueShowName);
        // The amount is formatted with the rial label.
        binding.amountTv.setText(ComposeHelper.formatAmount(bill.getAmount(), "ریال"));
        binding.valueTv.setText(bill.getValue());
        binding.billNameTv.setText(bill.getBillName());
        String billType = bill.getBillType();
        if (billType != null) {
            binding.billIconIv.setImageResource(SideSheetEdge.getBillIconRes(billType));
        }
        // While loading, only the loading view is shown. Otherwise the status text and colour both
        // follow isPaymentSuccessful.
        if (bill.getPaymentStatus() == BillPaymentData.PaymentStatus.LOADING) {
            binding.loadingView.setVisibility(0);
        } else {
            binding.loadingView.setVisibility(8);
            ButtonStatusBinding buttonStatusBinding = binding.statusBinding;
            String string = binding.root.getContext().getString(bill.isPaymentSuccessful() ? StringIds.successful_payment : StringIds.unsuccessful_payment);
            string.getClass();
            PinInputUtils.applyStatus(buttonStatusBinding, string, true, bill.isPaymentSuccessful() ? ColorResources.colorStamp : ColorResources.state_error);
        }
    }
}
