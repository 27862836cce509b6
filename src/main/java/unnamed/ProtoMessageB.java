/*
 * Message class with number, name, label, count, ratio and weight fields and a shared default
 * instance registered at class load. Static setters and clearers update fields and presence bits
 * in bitField0 together: number 1, name 2, label 4, count 8, ratio 16, weight 32, and the has
 * methods test these bits. dynamicMethod maps selector codes to a new instance, a builder or the
 * default instance.
 */
package unnamed;

public final class ProtoMessageB extends GeneratedMessage {
    private static final ProtoMessageB DEFAULT_INSTANCE;
    private int bitField0;
    private long count;
    private String label;
    private String name;
    private long number;
    private float ratio;
    private double weight;

    static {
        ProtoMessageB message = new ProtoMessageB();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(ProtoMessageB.class, message);
    }

    public ProtoMessageB() {
        this.name = "";
        this.label = "";
    }

    public static void setLabel(ProtoMessageB message, String str) {
        message.bitField0 |= 4;
        message.label = str;
    }

    public static ProtoBuilderB newBuilder() {
        ProtoBuilderB createBuilder = (ProtoBuilderB) DEFAULT_INSTANCE.createBuilder();
        return createBuilder;
    }

    public static void clearWeight(ProtoMessageB message) {
        // ~32 clears only the weight bit; for example 0b100011 becomes 0b000011, leaving number
        // and name still marked as set.
        message.bitField0 = message.bitField0 & (~32);
        message.weight = 0;
    }

    public static void clearCount(ProtoMessageB message) {
        // -9 equals ~8, so only the count bit drops and count resets to 0.
        message.bitField0 = message.bitField0 & (-9);
        message.count = 0;
    }

    public static void clearLabel(ProtoMessageB message) {
        message.bitField0 = message.bitField0 & (-5);
        // Label falls back to the default instance's value rather than null.
        message.label = DEFAULT_INSTANCE.label;
    }

    public static void setWeight(ProtoMessageB message, double d) {
        message.bitField0 |= 32;
        message.weight = d;
    }

    public static void setCount(ProtoMessageB message, long j) {
        message.bitField0 |= 8;
        message.count = j;
    }

    public static void setName(ProtoMessageB message, String str) {
        // Null check: a null name throws NullPointerException before the bit or field changes.
        str.getClass();
        message.bitField0 |= 2;
        message.name = str;
    }

    public static void setNumber(ProtoMessageB message, long j) {
        message.bitField0 |= 1;
        message.number = j;
    }

    public final boolean hasWeight() {
        boolean z = (this.bitField0 & 32) != 0;
        return z;
    }

    public final boolean hasRatio() {
        boolean z = (this.bitField0 & 16) != 0;
        return z;
    }

    public final boolean hasCount() {
        boolean z = (this.bitField0 & 8) != 0;
        return z;
    }

    public final boolean hasNumber() {
        boolean z = (this.bitField0 & 1) != 0;
        return z;
    }

    public final boolean hasLabel() {
        boolean z = (this.bitField0 & 4) != 0;
        return z;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes shift down by one: 4 yields a new message, 5 a builder on the default, 6 the
        // default itself; unmatched codes reach throw null.
        int method = i - 1;
        switch (method) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageB();
            case 4:
                return new ProtoBuilderB(DEFAULT_INSTANCE);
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

    public final long getCount() {
        return this.count;
    }

    public final long getNumber() {
        return this.number;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }
}
