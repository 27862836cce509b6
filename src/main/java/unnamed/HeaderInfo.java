/*
 * Defines a protobuf-style message with an int code and four strings: title, subtitle, description
 * and icon. The static block builds the default instance once and registers it with ProtoMessage.
 * getDefaultInstance and dynamicMethod both return that instance, and dynamicMethod also supplies
 * new instances, builders and schema info. The getters read the fields directly, so a string that
 * was never set reads as empty.
 */
package unnamed;

public final class HeaderInfo extends ProtoMessage {
    private static final HeaderInfo DEFAULT_INSTANCE;
    private int bitField0_;
    private int code_;
    private String title_ = "";
    private String subtitle_ = "";
    private String description_ = "";
    private String icon_ = "";

    static {
        HeaderInfo defaultInstance = new HeaderInfo();
        ProtoMessage.registerDefaultInstance(HeaderInfo.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static HeaderInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // method - 1: 0 initialized flag, 2 schema info, 3 new instance, 4 builder, 5 default instance
    @Override
    public final Object dynamicMethod(int method) {
        int methodIndex = method - 1;
        // Code 1 reports the message as initialized with byte 1. The builder and the schema info
        // are both built on the shared default instance rather than on this object.
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex != 2) {
            if (methodIndex != 3) {
                if (methodIndex == 4) {
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                if (methodIndex != 5) {
                    // Code 2, and every code other than 1 and 3 to 6, ends here; throw null raises
                    // a NullPointerException.
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new HeaderInfo();
        }
        Object[] fields = {"", "", "", "", "", ""};
        HeaderInfo headerInfo = DEFAULT_INSTANCE;
        return new ProtoMessageInfo(headerInfo, "", fields);
    }

    public final int getCode() {
        return this.code_;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public final String getIcon() {
        return this.icon_;
    }

    public final String getTitle() {
        return this.title_;
    }
}
