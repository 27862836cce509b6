package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Binds a bank card row: the bank's icon and name, the masked card number and the row colour. */
public final class CardRows {
    /**
     * showEdit and showDelete show the row's edit and delete icons; a tap on the edit icon runs
     * onEdit. selected and showArrow are the other card rows' marks, which this row has no view
     * for. backColor is a colour resource.
     */
    public static void bindCardRow(CardRowBinding binding, String bankName, String maskedPan, boolean showEdit, Function0<?> onEdit, boolean showDelete, boolean selected, boolean showArrow, String bankIcon, int backColor) {
        binding.cardNameTv.setText(bankName);
        binding.cardNumberTv.setText(maskedPan);
        ScreenHelpersKt.loadImage(binding.bankIv, bankIcon);
        binding.editIv.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        binding.editIv.setOnClickListener(v -> onEdit.invoke());
        binding.deleteIv.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        binding.clickArea.setBackgroundColor(ColorResources.getColor(binding.clickArea.getContext(), backColor));
    }
}
