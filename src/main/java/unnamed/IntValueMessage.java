/*
 * A message holding one int field, value_, which is field number 1. The static block creates
 * DEFAULT_INSTANCE and registers it with BaseMessage. dynamicMethod maps each request code through
 * AnalyticsEventReporter.methodIndex and answers with an initialization byte, null, schema info
 * naming value_, a new instance, a builder, the default instance or the shared parser.
 */
package unnamed;

public final class IntValueMessage extends BaseMessage {
    public static final int VALUE_FIELD_NUMBER = 1;
    private static final IntValueMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int value_;

    public final int getValue() {
        return this.value_;
    }

    @Override
    public final Object dynamicMethod(int what) {
        switch (AnalyticsEventReporter.methodIndex(what)) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"value_"});
            case 3:
                return new IntValueMessage();
            case 4:
                return new IntValueMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: reading the volatile field once outside the lock keeps
                // the common path lock-free. The second check inside the lock stops two threads
                // from each creating and publishing a parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (IntValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default:
                // After SwitchErrors.noMatchingBranch, an unmatched code yields null if that call
                // returns normally.
                SwitchErrors.noMatchingBranch();
                return null;
        }
    }

    public static IntValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        IntValueMessage instance = new IntValueMessage();
        DEFAULT_INSTANCE = instance;
        BaseMessage.registerDefaultInstance(IntValueMessage.class, instance);
    }
}
