/*
 * Defines a protobuf-style message holding two strings and a nested settings message. The static
 * block builds one default instance and registers it with ProtoMessage. dynamicMethod then maps a
 * numeric code to a value the ProtoMessage base asks for: that default instance, a fresh instance,
 * a builder seeded from the default, or the schema info.
 */
package unnamed;

public final class ConfigMessage3 extends ProtoMessage {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private int bitField0_;
    private String title_ = "";
    private String subtitle_ = "";
    private SettingsMessage settings_;

    static {
        ConfigMessage3 defaultInstance = new ConfigMessage3();
        ProtoMessage.registerDefaultInstance(ConfigMessage3.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    // method - 1: 0 initialized flag, 2 schema info, 3 new instance, 4 builder, 5 default instance
    @Override
    public final Object dynamicMethod(int method) {
        int methodIndex = method - 1;
        // Code 1 reports the message as initialized by returning byte 1. Code 2, and any code
        // outside 1 and 3 to 6, falls through to throw null, which raises a NullPointerException.
        if (methodIndex == 0) {
            return (byte) 1;
        }
        if (methodIndex != 2) {
            if (methodIndex != 3) {
                if (methodIndex == 4) {
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                if (methodIndex != 5) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ConfigMessage3();
        }
        Object[] fields = {"", "", "", ""};
        ConfigMessage3 configMessage3 = DEFAULT_INSTANCE;
        return new ProtoMessageInfo(configMessage3, "", fields);
    }
}
