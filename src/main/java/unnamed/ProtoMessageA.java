/*
 * Message class holding title, subtitle, amount, ratio, weight and a repeated item list, with one
 * shared default instance registered at class load. Static setters and clearers change fields in
 * place and keep presence bits in bitField0 in step: title 1, subtitle 2, amount 4, ratio 8,
 * weight 16, and the has methods read those bits. Repeated items carry no bit and are copied into
 * a mutable list before the first write. dynamicMethod maps selector codes to objects such as a
 * new instance, a builder or the default instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProtoMessageA extends GeneratedMessage {
    private static final ProtoMessageA DEFAULT_INSTANCE;
    /**
     * Presence mask; a set bit means the field was explicitly set, even when set to its default
     * value.
     */
    private int bitField0;
    private long amount;
    private ProtoList items;
    private float ratio;
    private String subtitle;
    private String title;
    private double weight;

    static {
        ProtoMessageA protoMessageA = new ProtoMessageA();
        DEFAULT_INSTANCE = protoMessageA;
        GeneratedMessage.registerDefaultInstance(ProtoMessageA.class, protoMessageA);
    }

    /**
     * Strings start non-null and items start as the shared empty list, so a fresh message never
     * returns null from its getters.
     */
    public ProtoMessageA() {
        this.title = "";
        this.subtitle = "";
        this.items = EmptyLists.EMPTY_LIST;
    }

    public static void setWeight(ProtoMessageA protoMessageA, double d) {
        protoMessageA.bitField0 |= 16;
        protoMessageA.weight = d;
    }

    public static void setAmount(ProtoMessageA protoMessageA, long j) {
        protoMessageA.bitField0 |= 4;
        protoMessageA.amount = j;
    }

    public static void setTitle(ProtoMessageA protoMessageA, String str) {
        // getClass() acts as a null check, so a null title throws NullPointerException before the
        // bit or field changes.
        str.getClass();
        protoMessageA.bitField0 |= 1;
        protoMessageA.title = str;
    }

    public static void setSubtitle(ProtoMessageA protoMessageA, String str) {
        str.getClass();
        protoMessageA.bitField0 |= 2;
        protoMessageA.subtitle = str;
    }

    public static ProtoBuilder newBuilder() {
        ProtoBuilder builder = (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
        return builder;
    }

    public static void addAllItems(ProtoMessageA protoMessageA, ArrayList arrayList) {
        ProtoList list = protoMessageA.items;
        // Replace an immutable list with a larger mutable copy before writing
        if (!((ProtoListBase) list).isMutable) {
            int size = list.size();
            // Doubling capacity: an immutable list of 3 is copied with room for 6, while an empty
            // one gets capacity 0.
            list = list.copyWithCapacity(size + size);
            protoMessageA.items = list;
        }
        ProtoHelper.addAll(arrayList, list);
    }

    public static void addItems(ProtoMessageA protoMessageA, ProtoMessageA protoMessageA2) {
        ProtoList list = protoMessageA.items;
        if (!((ProtoListBase) list).isMutable) {
            int size = list.size();
            list = list.copyWithCapacity(size + size);
            protoMessageA.items = list;
        }
        list.add(protoMessageA2);
    }

    public static void clearWeight(ProtoMessageA protoMessageA) {
        // -17 is ~16, so only the weight bit is cleared; for example mask 0b10101 becomes 0b00101
        // and hasWeight turns false.
        protoMessageA.bitField0 &= -17;
        protoMessageA.weight = 0.0;
    }

    public static void clearAmount(ProtoMessageA protoMessageA) {
        protoMessageA.bitField0 &= -5;
        protoMessageA.amount = 0L;
    }

    public static void clearItems(ProtoMessageA protoMessageA) {
        // Repeated items have no presence bit, so clearing only points the field back at the
        // shared empty list.
        protoMessageA.items = EmptyLists.EMPTY_LIST;
    }

    public static void clearSubtitle(ProtoMessageA protoMessageA) {
        protoMessageA.bitField0 &= -3;
        // Restores the default instance's value rather than null, so getSubtitle stays non-null
        // after clearing.
        protoMessageA.subtitle = DEFAULT_INSTANCE.subtitle;
    }

    public final boolean hasWeight() {
        return (this.bitField0 & 16) != 0;
    }

    public final boolean hasRatio() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasAmount() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasTitle() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasSubtitle() {
        return (this.bitField0 & 2) != 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Selectors shift down by one, so selector 4 yields a new message, 5 a builder on the
        // default and 6 the default itself; codes with no case reach throw null, which raises
        // NullPointerException.
        int method = i + -1;
        switch (method) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", ProtoMessageA.class};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageA();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final double getWeight() {
        return this.weight;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final long getAmount() {
        return this.amount;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final List getItemsList() {
        // Returns the stored list itself rather than a copy.
        return this.items;
    }
}
