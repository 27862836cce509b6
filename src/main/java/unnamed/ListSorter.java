/*
 * Sorts lists in place, by natural order or by a given comparator, and skips the sort call for
 * lists of zero or one element.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ListSorter extends BaseSorter {

    public static void sortNaturally(List list) {

        // Natural ordering needs mutually Comparable elements.
        if (list.size() > 1) {
            Collections.sort(list);
        }

    }

    public static void sortWithComparator(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }

    }
}
