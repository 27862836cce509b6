/*
 * Protocol-buffer-style message that holds two int lists and two object lists, each starting as a
 * shared empty constant. Static helpers clear a list or append to it. Before appending, a list
 * that is not mutable is replaced by a writable copy, so shared constants and frozen lists are
 * never changed in place. dynamicMethod answers the runtime's requests for initialization status,
 * schema info, a new instance, a builder and the default instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListMessage extends GeneratedMessage {
    /**
     * The single default instance is registered by class in the static block below; newBuilder and
     * getDefaultInstance both build on it.
     */
    private static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    private IntListField firstIntList;
    private IntListField secondIntList;
    private ObjectListField firstObjectList;
    private ObjectListField secondObjectList;

    static {
        GeneratedMessage.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * All four lists start as the shared empty constants, so nothing is allocated until values are
     * appended.
     */
    public ListMessage() {
        IntArrayListField emptyInts = IntArrayListField.EMPTY;
        this.firstIntList = emptyInts;
        this.secondIntList = emptyInts;
        EmptyLists emptyObjects = EmptyLists.EMPTY;
        this.firstObjectList = emptyObjects;
        this.secondObjectList = emptyObjects;
    }

    /**
     * Clearing assigns the shared empty constant rather than emptying the current list, so a list
     * already returned by a getter keeps its contents.
     */
    public static void clearFirstIntList(ListMessage message) {
        message.firstIntList = IntArrayListField.EMPTY;
    }

    public static void clearSecondIntList(ListMessage message) {
        message.secondIntList = IntArrayListField.EMPTY;
    }

    public static void clearFirstObjectList(ListMessage message) {
        message.firstObjectList = EmptyLists.EMPTY;
    }

    public static void clearSecondObjectList(ListMessage message) {
        message.secondObjectList = EmptyLists.EMPTY;
    }

    public static ListMessageBuilder newBuilder() {
        return (ListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Lists that are no longer mutable are copied with doubled capacity before values are added.
    public static void addAllFirstObjectList(ListMessage message, ArrayList values) {
        ObjectListField list = message.firstObjectList;
        // A frozen list of 3 elements gets a copy with capacity 6, and a frozen empty list gets
        // capacity 0. The copy is stored back in the message before appending, so the values land
        // in the message's own list.
        if (!((BaseListField) list).mutable) {
            int size = list.size();
            list = list.copyWithCapacity(size + size);
            message.firstObjectList = list;
        }
        ProtoHelper.addAll(values, list);
    }

    public static void addAllSecondObjectList(ListMessage message, Iterable values) {
        ObjectListField list = message.secondObjectList;
        if (!((BaseListField) list).mutable) {
            int size = list.size();
            list = list.copyWithCapacity(size + size);
            message.secondObjectList = list;
        }
        ProtoHelper.addAll(values, list);
    }

    public static void addAllFirstIntList(ListMessage message, Iterable values) {
        IntListField list = message.firstIntList;
        if (!((BaseListField) list).mutable) {
            // The int lists are cast to IntArrayListField to read count, so any other IntListField
            // implementation here fails with ClassCastException.
            IntArrayListField arrayList = (IntArrayListField) list;
            int count = arrayList.count;
            list = arrayList.copyWithCapacity(count + count);
            message.firstIntList = list;
        }
        ProtoHelper.addAll(values, list);
    }

    public static void addAllSecondIntList(ListMessage message, List values) {
        IntListField list = message.secondIntList;
        if (!((BaseListField) list).mutable) {
            IntArrayListField arrayList = (IntArrayListField) list;
            int count = arrayList.count;
            list = arrayList.copyWithCapacity(count + count);
            message.secondIntList = list;
        }
        ProtoHelper.addAll(values, list);
    }

    public final List getSecondObjectList() {
        return this.secondObjectList;
    }

    public final IntListField getFirstIntList() {
        return this.firstIntList;
    }

    public final List getFirstObjectList() {
        return this.firstObjectList;
    }

    public final List getSecondIntList() {
        return this.secondIntList;
    }

    /**
     * As with appending, the count getters cast to IntArrayListField.
     */
    public final int getFirstIntListCount() {
        return ((IntArrayListField) this.firstIntList).size();
    }

    public final int getFirstObjectListCount() {
        return this.firstObjectList.size();
    }

    public final int getSecondIntListCount() {
        return ((IntArrayListField) this.secondIntList).size();
    }

    public final int getSecondObjectListCount() {
        return this.secondObjectList.size();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Subtracting one maps request code 1 to case 0. Codes 3 to 6 map to schema info, a fresh
        // message, a new builder and the shared default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", EntryMessage.class, "", ItemMessage.class};
                ListMessage defaultInstance = DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", objects);
            case 3:
                return new ListMessage();
            case 4:
                return new ListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
