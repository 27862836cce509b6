/*
 * A single Comparator whose mode field selects one of many unrelated orderings, from task ranks
 * and view elevation to charset names and top-up prices. Each mode casts both arguments to the
 * type it expects, so an instance must only be used on values that match its mode, or compare
 * throws ClassCastException. Modes without their own case, such as 18 or 23 to 26, fall to the
 * default branch, which orders by ascending price like mode 27. DEFAULT uses mode 0.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

public final class ItemOrderComparator implements Comparator {
    public static final ItemOrderComparator DEFAULT = new ItemOrderComparator(0);
    /**
     * Chosen once at construction; compare switches on it for every call.
     */
    public final int mode;

    public ItemOrderComparator(int mode) {
        this.mode = mode;
    }

    // Higher ranks are sorted first in mode 0.
    public static int rank(Task a) {
        // Checked before any type test, so a done task ranks 8 whatever its class.
        if (TaskUtils.isDone(a)) {
            return 8;
        }

        {
            // The order of these checks decides the rank of an object that matches more than one
            // type: the first match wins.
            if (a instanceof PendingTask)
                return 7;

            if (a instanceof ScheduledTask) {
                ScheduledTask t = (ScheduledTask) a;
                // A scheduled task with no parent ranks above one that has a parent (6 against 5);
                // running tasks follow the same rule at 4 and 3.
                return (t.getParent() == null) ? 6 : 5;
            }

            if (a instanceof RunningTask) {
                RunningTask t = (RunningTask) a;
                return (t.getParent() == null) ? 4 : 3;
            }

            if (a instanceof KeyedEntry) {
                return 2;
            }

            if (a instanceof PlainTask) {
                return 1;
            }

            // Objects of any other type rank 0 and so sort last in mode 0.
            return 0;
        }
    }

    @Override
    public int compare(Object left, Object right) {
        int mode = this.mode;
        String type1 = null;
        String type2 = null;

        switch (mode) {
            case 0: {
                int cmp;
                Task t1 = (Task) left;
                Task t2 = (Task) right;

                // Subtracting the left rank from the right rank gives descending order:
                // compare(done, pending) = 7 - 8 = -1, so the done task comes first. Ranks lie
                // between 0 and 8.
                cmp = rank(t2) - rank(t1);
                if (cmp != 0)
                    return cmp;
                // Two tasks that both carry flag 4 tie whatever their names; if only one carries
                // it, or neither, they are ordered by name.
                if (TaskUtils.hasFlag(t1, 4) && TaskUtils.hasFlag(t2, 4))
                    return 0;
                else {
                    TaskName a = t1.getName(), b = t2.getName();
                    // Names compare in ascending order; a null name or a null value throws
                    // NullPointerException.
                    cmp = a.value.compareTo(b.value);

                    if (cmp != 0)
                        return cmp;
                }
                return 0;
            }

            // Modes 1 and 2 both order int arrays by their first element in ascending order; an
            // empty array throws ArrayIndexOutOfBoundsException.
            case 1: {
                int[] array1 = (int[]) left;
                int[] array2 = (int[]) right;
                // left and right are reused to hold boxed Integers, which the (int) casts unbox.
                left = array1[0];
                right = array2[0];
                return (int) left - (int) right;
            }
            case 2: {
                int[] arr1 = (int[]) left;
                int[] arr2 = (int[]) right;
                left = arr1[0];
                right = arr2[0];
                return (int) left - (int) right;
            }
            case 3: {
                QueueItem item1 = (QueueItem) left;
                QueueItem item2 = (QueueItem) right;
                // An item without an inquiry counts as having a null type; how nulls order is left
                // to ComparisonUtils.compareNullable.
                Inquiry inquiry1 = item1.getInquiry();
                if (inquiry1 != null) {
                    type1 = inquiry1.getType();
                }

                Inquiry inquiry2 = item2.getInquiry();
                if (inquiry2 != null) {
                    type2 = inquiry2.getType();
                }

                return ComparisonUtils.compareNullable(type1, type2);
            }
            case 4:
                // Modes 4 and 13 compare the values of the entries that ValueUtils.entryOf
                // derives; the left value must be Comparable with the right one.
                return ((Comparable) ValueUtils.entryOf((KeyedEntry) left).getValue()).compareTo(ValueUtils.entryOf((KeyedEntry) right).getValue());
            case 5: {
                View A = (View) left, B = (View) right;

                WeakHashMap weakHashMap = ViewTagStore.tags;
                float calElevation = ViewElevation.getElevation(A);
                float otherElevation = ViewElevation.getElevation(B);
                // Higher elevation sorts first: 8f against 2f returns -1. Equal values, or a NaN
                // on either side, return 0.
                if (calElevation > otherElevation) {
                    return -1;
                } else {
                    return calElevation < otherElevation ? 1 : 0;
                }
            }
            case 6: {
                RecyclerItem s = (RecyclerItem) left;
                RecyclerItem s2 = (RecyclerItem) right;

                // Items that have a recyclerView come before those without, then pinned items
                // before unpinned, then higher priority first, then lower position first; for
                // example, priorities 5 and 2 give 2 - 5 = -3, so the priority-5 item leads.
                if ((s.recyclerView == null) == (s2.recyclerView == null)) {
                    if (s.pinned == s2.pinned) {
                        int pCmp = s2.priority - s.priority;
                        if (pCmp != 0) {
                            return pCmp;
                        }

                        pCmp = s.position - s2.position;
                        if (pCmp != 0) {
                            return pCmp;
                        }

                        return 0;
                    }

                    if (!s.pinned) {
                        return 1;
                    } else {
                        return -1;
                    }
                } else if (s.recyclerView == null) {
                    return 1;
                } else {
                    return -1;
                }
            }
            case 7: {
                Charset charset1 = (Charset) left;
                String name1 = charset1.name();
                Charset charset2 = (Charset) right;
                String name2 = charset2.name();
                // Charsets are ordered by their canonical names using String.compareTo, which is
                // case-sensitive.
                return name1.compareTo(name2);
            }
            case 8:
                // The arguments are swapped, so larger float values come first.
                return ComparisonUtils.compareNullable((Float) ((NumberName) right).value, (Float) ((NumberName) left).value);
            case 9:
                return ComparisonUtils.compareNullable(((Method) left).getName(), ((Method) right).getName());
            case 10:
                return ComparisonUtils.compareNullable(((NamedObject) left).getName(), ((NamedObject) right).getName());
            case 11: {
                // A null result from ComparableUtils.compare counts as equal.
                Integer result2 = ComparableUtils.compare((Rankable) left, (Rankable) right);
                if (result2 == null) {
                    return 0;
                }
                return (Integer) result2;
            }
            case 12: {
                IndexedItem item1 = (IndexedItem) left, item2 = (IndexedItem) right;
                // Ascending by index; Integer.compare gives the sign without subtracting.
                return Integer.compare(item1.index, item2.index);
            }
            case 13:
                return ((Comparable) ValueUtils.entryOf((KeyedEntry) left).getValue()).compareTo(ValueUtils.entryOf((KeyedEntry) right).getValue());
            case 14:
                // Modes 14 and 15 use the objects' natural ordering.
                return ((Comparable) left).compareTo(right);
            case 15:
                return ((Comparable) left).compareTo(right);
            case 16:
                // Map entries are ordered by their String keys.
                return ComparisonUtils.compareNullable((String) ((Map.Entry) left).getKey(), (String) ((Map.Entry) right).getKey());
            case 17: {
                ServiceHolder sh1 = (ServiceHolder) left;
                ServiceHolder sh2 = (ServiceHolder) right;

                // Each holder's priority is 8 when its class loader can see the Android runtime, 3
                // otherwise.
                ClassLoader loader1 = sh1.getClass().getClassLoader();
                int priority2 = 3;
                int priority1 = 3;
                try {
                    Class.forName("android.app.Application", false, loader1);
                    priority1 = 8;
                } catch (Exception e) {
                }
                ClassLoader loader2 = sh2.getClass().getClassLoader();
                try {
                    Class.forName("android.app.Application", false, loader2);
                    priority2 = 8;
                } catch (Exception e) {
                }
                // Holders whose loader cannot see the Android runtime come first: 3 - 8 = -5.
                return priority1 - priority2;
            }
            case 19: {
                PriorityItem item1 = (PriorityItem) left, item2 = (PriorityItem) right;
                // Ascending by priority.
                return item1.priority - item2.priority;
            }
            case 20: {
                CountryCallingCode code1 = (CountryCallingCode) left, code2 = (CountryCallingCode) right;
                return ComparisonUtils.compareNullable(code1.getPhoneCode(), code2.getPhoneCode());
            }
            case 21: {
                Message harg = (Message) right, larg = (Message) left;

                // Messages are ordered by the time in getWhen, earliest first.
                return Long.valueOf(larg.getWhen()).compareTo(harg.getWhen());
            }
            case 22: {
                View v1 = (View) left, v2 = (View) right;
                // Views are ordered by their top edge, from the smallest top value to the largest.
                return v1.getTop() - v2.getTop();
            }
            case 27: {
                TopUpRoamingProduct roaming1 = (TopUpRoamingProduct) left;
                TopUpProduct product1 = roaming1.getTopUpProduct();
                long price1 = product1.getPrice();

                long price2 = ((TopUpRoamingProduct) right).getTopUpProduct().getPrice();
                // Ascending by the price of the wrapped top-up product.
                return Long.valueOf(price1).compareTo(price2);
            }
            case 28: {
                TopUpRoamingProduct roaming2 = (TopUpRoamingProduct) right;
                TopUpProduct product2 = roaming2.getTopUpProduct();
                long price2 = product2.getPrice();

                long price1 = ((TopUpRoamingProduct) left).getTopUpProduct().getPrice();
                // Mode 28 reverses mode 27, so the highest price comes first.
                return Long.valueOf(price2).compareTo(price1);
            }
            // Every other mode, listed or not, orders by ascending price like mode 27.
            default: {
                TopUpRoamingProduct roaming1 = (TopUpRoamingProduct) left;
                TopUpProduct product1 = roaming1.getTopUpProduct();
                long price1 = product1.getPrice();

                long price2 = ((TopUpRoamingProduct) right).getTopUpProduct().getPrice();
                return Long.valueOf(price1).compareTo(price2);
            }
        }
    }
}
