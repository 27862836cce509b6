/*
 * Shows passport inquiry results as rows of two kinds, chosen per item by whether it has a
 * passport. getItemViewType picks the kind, getBindingInflater supplies the matching row binding,
 * and onBindViewHolder fills it: a no-passport row gets a title, a message and a toggle for that
 * message, while a passport row gets a title and a nested, collapsible list of summary rows. The
 * activity serves the postal-tracking share and the callbacks function serves the image row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.elrira.ghabzino.ui.activity.MainActivity;
import ir.elrira.ghabzino.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PassportAdapter extends BaseItemAdapter {
    /**
     * Read only by the tracking row, which needs its API server and the activity itself to share a
     * barcode.
     */
    public final BaseActivity activity;
    /**
     * Run with no arguments by the image summary row; its return value is ignored.
     */
    public final Function0 callbacks;

    public PassportAdapter(final MainActivity activity, final Function0 callbacks, final List<PassportListItem> list) {
        super(list, null, 1);
        this.activity = activity;
        this.callbacks = callbacks;
    }

    @Override
    public final int getItemViewType(final int n) {
        // Type 0 for an item whose info has a passport and 1 otherwise; e.g. getHasPassport()
        // false gives 1, the message row.
        return !((PassportListItem) this.items.get(n)).info.getHasPassport() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int n, List list) {
        DefaultRequestHolder defaultRequestHolder = (DefaultRequestHolder) viewHolderBase;
        ViewBinding binding = defaultRequestHolder.binding;
        // The base binding runs first; the code below then adds the per-type content.
        bindItem(defaultRequestHolder, n);
        PassportListItem passportListItem = (PassportListItem) this.items.get(n);
        PassportInfo info = passportListItem.info;
        String title = passportListItem.title;
        int itemViewType = this.getItemViewType(n);
        // Stays null unless the holder's binding is the class this view type expects; if it stays
        // null, the row is left as the base bind set it.
        ViewBinding viewBinding = null;
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                if (binding instanceof RowNajiPassportStatusResultTypeHasNotPassportBinding) {
                    viewBinding = binding;
                }
                RowNajiPassportStatusResultTypeHasNotPassportBinding messageItemBinding = (RowNajiPassportStatusResultTypeHasNotPassportBinding) viewBinding;
                if (messageItemBinding != null) {
                    messageItemBinding.titleTv.setText((CharSequence) title);
                    messageItemBinding.messageTv.setText(info.getMessage());
                    // Each tap shows or hides the message, starting from its current visibility.
                    messageItemBinding.detailsTv.setOnClickListener(v -> ViewVisibility.setVisible(messageItemBinding.messageTv, !ViewVisibility.isVisible(messageItemBinding.messageTv)));
                    return;
                }
            }
        }
        else {
            if (binding instanceof PassportListBinding) {
                viewBinding = binding;
            }
            PassportListBinding passportListBinding = (PassportListBinding) viewBinding;
            if (passportListBinding != null) {
                passportListBinding.titleView.setText((CharSequence) title);
                final RecyclerView recyclerView = passportListBinding.recyclerView;
                RecyclerViewExtensions.setUp(recyclerView);
                // Nine candidate rows in fixed order, each built from one info value; the postal
                // barcode row alone is passed true in the fifth argument, along with the copy
                // icon. The image row's value is a fixed label only when getHasImage() is true and
                // null otherwise, while the tracking row always has a fixed value, so the filter
                // below always keeps it.
                final Iterable summaryItems = CollectionsKt.listOf(new SummaryItem[]{
                        new SummaryItem("\u0628\u0627\u0631\u06a9\u062f \u067e\u0633\u062a\u06cc",
                                info.getPostalBarcode(), null, false, true, Integer.valueOf(Drawables.ic_copy), null,
                                false, null, false, null),
                        new SummaryItem("\u0634\u0645\u0627\u0631\u0647", info.getNumber(), null, false, false, null,
                                null, false, null, false, null),
                        new SummaryItem("\u062a\u0627\u0631\u06cc\u062e \u0635\u062f\u0648\u0631",
                                info.getIssueDateTime(), null, false, false, null, null, false, null, false, null),
                        new SummaryItem("\u062a\u0627\u0631\u06cc\u062e \u0627\u0639\u062a\u0628\u0627\u0631",
                                info.getExpirationDateTime(), null, false, false, null, null, false, null, false, null),
                        new SummaryItem("\u0648\u0636\u0639\u06cc\u062a", info.getStatus(), null, false, false, null,
                                null, false, null, false, null),
                        new SummaryItem("\u0648\u0636\u0639\u06cc\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a",
                                info.getRequestStatus(), null, false, false, null, null, false, null, false, null),
                        new SummaryItem("\u062a\u0627\u0631\u06cc\u062e \u062f\u0631\u062e\u0648\u0627\u0633\u062a",
                                info.getRequestDateTime(), null, false, false, null, null, false, null, false, null),
                        new SummaryItem("\u062a\u0635\u0648\u06cc\u0631 \u06af\u0630\u0631\u0646\u0627\u0645\u0647",
                                info.getHasImage() ? "\u062f\u0631\u06cc\u0627\u0641\u062a \u062a\u0635\u0648\u06cc\u0631" : null,
                                Integer.valueOf(Colors.color_primary), false, false,
                                Integer.valueOf(Drawables.ic_bill_download_image), null, false,
                                value -> {
                                    // The image row asks for the passport image, as the row's tap does.
                                    this.callbacks.invoke();
                                    // Unit is returned because the row callback is a Kotlin
                                    // function that must yield a value.
                                    return kotlin.Unit.INSTANCE;
                                }, false, null),
                        new SummaryItem("\u067e\u06cc\u06af\u06cc\u0631\u06cc \u0645\u062f\u0627\u0631\u06a9",
                                "\u067e\u06cc\u06af\u06cc\u0631\u06cc \u0627\u0632 \u067e\u0633\u062a",
                                Integer.valueOf(Colors.color_primary), false, false,
                                Integer.valueOf(Drawables.ic_post_tracking), null, false,
                                value -> {
                                    // The tracking row shares the passport's postal barcode, as the license's does.
                                    PostTrackingCallsKt.shareBarcode(this.activity.getGhabzinoApiServer1(), this.activity, info.getPostalBarcode());
                                    return kotlin.Unit.INSTANCE;
                                }, false, null)});
                // Only rows that have a value are shown
                final ArrayList<Object> shownItems = new ArrayList<Object>();
                // Example: with getNumber() and getRequestDateTime() null and getHasImage() false,
                // three rows drop out and six of the nine reach the adapter.
                for (final Object next : summaryItems) {
                    if (((SummaryItem) next).getValue() != null) {
                        shownItems.add(next);
                    }
                }
                // A new summary-row adapter is set on every bind. This replaces whatever a recycled
                // holder showed before.
                recyclerView.setAdapter(new ResultRowAdapter(shownItems, 5));
                // The action view collapses or expands the nested summary list, toggling from its
                // current visibility.
                passportListBinding.actionView.setOnClickListener(v -> ViewVisibility.setVisible(recyclerView, !ViewVisibility.isVisible(recyclerView)));
            }
        }
    }

    @Override
    public final Function3 getBindingInflater(final int n) {
        // Argument 0 gets the passport inflater and any other value the status inflater, matching
        // types 0 and 1 from getItemViewType.
        return (n == 0) ? PassportBindingInflater.INSTANCE : NajaPassportStatusBindingInflater.INSTANCE;
    }
}
