/*
 * Binds country calling-code rows: each bind shows the whitespace-trimmed country title and its
 * phone code, marks both text views selected, and routes a tap to the callback given to the base
 * adapter, passing the country, holder and position.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

public final class CountryAdapter extends BaseItemAdapter<CountryCallingCode> {
    public CountryAdapter(final List<CountryCallingCode> list, final kotlin.jvm.functions.Function3<CountryCallingCode, Object, Object, kotlin.Unit> inflater, final int flags) {
        super(list, inflater, flags);
    }

    /**
     * Both bind entry points below land here; calling super.bindItem rather than bindItem avoids
     * endless recursion through this class's own bindItem override.
     */
    public final void bindCountry(final ItemViewHolder2 itemViewHolder, final int n) {
        super.bindItem(itemViewHolder, n);
        final CountryCallingCode country = (CountryCallingCode)this.items.get(n);
        final CountryViewBinding countryViewBinding = (CountryViewBinding)itemViewHolder.binding;
        final TextView nameView = countryViewBinding.nameView;
        final AppCompatTextView codeView = countryViewBinding.codeView;
        final String title = country.getTitle();
        // Trim leading and trailing whitespace of the title
        final int length = title.length();
        // Forward scan: start stops at the first non-whitespace char, e.g. "  Iran " gives start 2
        // and leadingTrimmed "Iran "; an empty or all-whitespace title leaves both leadingTrimmed
        // and trimmed empty.
        int start = 0;
        CharSequence trimmed;
        CharSequence leadingTrimmed;
        while (true) {
            trimmed = "";
            if (start >= length) {
                leadingTrimmed = "";
                break;
            }
            if (!kotlin.text.CharsKt.isWhitespace(title.charAt(start))) {
                leadingTrimmed = title.subSequence(start, title.length());
                break;
            }
            start++;
        }
        final String leading = leadingTrimmed.toString();
        // Backward scan from the last index: for "Iran " end is 4 (a space), then 3 ('n'), giving
        // "Iran"; since leading starts with a non-whitespace char, the scan stops at index 0 at
        // the latest.
        int end = leading.length() - 1;
        if (end >= 0) {
            while (true) {
                final int previous = end - 1;
                if (!kotlin.text.CharsKt.isWhitespace(leading.charAt(end))) {
                    trimmed = leading.subSequence(0, end + 1);
                    break;
                }
                if (previous < 0) {
                    break;
                }
                end = previous;
            }
        }
        nameView.setText((CharSequence)trimmed.toString());
        codeView.setText((CharSequence)country.getPhoneCode());
        countryViewBinding.nameView.setSelected(true);
        codeView.setSelected(true);
        // The callback the sheet passes (held as the base's second argument) gets the tapped country.
        itemViewHolder.itemView.setOnClickListener(v -> bindingInflater.invoke(country, itemViewHolder, n));
    }

    @Override
    public final void onBindViewHolder(final RecyclerViewHolder viewHolderBase, final int n) {
        this.bindCountry((ItemViewHolder2)viewHolderBase, n);
    }

    @Override
    public final kotlin.jvm.functions.Function3 getBindingInflater() {
        // bindCountry casts each holder's binding to CountryViewBinding, so the inflater returned
        // here has to produce that type.
        return CountryBindingInflater.INSTANCE;
    }

    @Override
    public final void bindItem(final RecyclerViewHolder recyclerViewHolder, final int n) {
        this.bindCountry((ItemViewHolder2)recyclerViewHolder, n);
    }
}
