/*
 * Comparator whose mode picks what is compared. Mode 0 orders TopUpItems by product price, highest
 * first, and mode 1 orders ContentBlocks by content height, tallest first. Mode 2 compares
 * KeyedEntry keys with ValueUtils.compareValues, and any other mode compares Longs in ascending
 * order.
 */
package unnamed;

import java.util.Comparator;

public final class ProductComparator implements Comparator {

    public final int mode;

    public ProductComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The arguments are swapped to reverse the order: prices 100 and 300 give a
                // positive result, putting 300 first.
                TopUpItem topUpItem = (TopUpItem) obj2;
                TopUpItem topUpItem2 = (TopUpItem) obj;
                return Long.valueOf(topUpItem.getTopUpProduct().getPrice()).compareTo(
                        topUpItem2.getTopUpProduct().getPrice());
            case 1:
                ContentBlock o1 = (ContentBlock) obj;
                ContentBlock o2 = (ContentBlock) obj2;
                if (o1.getContentHeight() > o2.getContentHeight()) {
                    return -1;
                }
                else if (o1.getContentHeight() < o2.getContentHeight()) {
                    return 1;
                } else {
                    return 0;
                }
            case 2:
                KeyedEntry entry = (KeyedEntry) obj;
                KeyedEntry entry2 = (KeyedEntry) obj2;
                return ValueUtils.compareValues(entry.key, entry2.key);
            default:
                Long l1 = (Long) obj;
                Long l2 = (Long) obj2;
                // Unboxing throws NullPointerException if either Long is null.
                return Long.compare(l1, l2);
        }
    }
}
