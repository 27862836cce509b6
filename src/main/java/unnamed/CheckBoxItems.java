package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Binds a payable row with a check box: a fine or a bill of a payment list. */
public final class CheckBoxItems {
    /**
     * The row shows the amount, the date under its label and, for a row that cannot be paid, the
     * status; its box is checked when selected and can be ticked only when payable, a tick going to
     * onCheck. An expandable row shows its arrow and, while expanded, its summary items; a tap on
     * it goes to onExpand. The image button is there only with onImage. defaults marks the
     * arguments the caller left at their defaults, which are already the values passed.
     */
    public static void bindCheckBoxItem(CheckBoxItemBinding binding, Context context, String amount, boolean selected, boolean payable, boolean expandable, String dateLabel, String date, List<SummaryItem> items, String status, boolean expanded, Function1 onExpand, View.OnClickListener onImage, Function1 onCheck, int defaults) {
        binding.valueText.setText(amount);
        binding.titleText.setText(dateLabel + " " + (date != null ? date : ""));
        binding.checkBox.setChecked(selected);
        binding.checkBox.setEnabled(payable);
        binding.checkBox.setOnClickListener(onCheck == null ? null : v -> onCheck.invoke(binding.checkBox.isChecked()));
        binding.descriptionView.setText(status);
        ViewVisibility.setVisible(binding.descriptionView, status != null);
        ViewVisibility.setVisible(binding.arrowView, expandable);
        ViewVisibility.setVisible(binding.expandedView, expandable && expanded);
        if (items != null) {
            RecyclerViewExtensions.setUp(binding.recyclerView);
            binding.recyclerView.setAdapter(new ResultRowAdapter(items, null, 5));
        }
        binding.container.setOnClickListener(onExpand == null ? null : v -> onExpand.invoke(v));
        ViewVisibility.setVisible(binding.imageButtonContainer, onImage != null);
        binding.imageButton.setOnClickListener(onImage);
    }
}
