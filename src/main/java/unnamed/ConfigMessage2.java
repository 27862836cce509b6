/*
 * A message with two nested messages, an enabled flag and a name, plus bitField to record which
 * fields were set: bit 1 is enabled, 2 is subMessage, 4 is mainMessage and 8 is name. The static
 * block builds DEFAULT_INSTANCE once and registers it through os6.i before any lookup can return
 * it. l(int) answers framework requests by code: an initialization byte, schema info, a new
 * instance, a builder or the shared default.
 */
package unnamed;

public final class ConfigMessage2 extends os6 {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private MainMessage mainMessage;
    private SubMessage subMessage;
    private boolean enabled;
    private String name = "";
    private int bitField;

    public final MainMessage getMainMessage() {
        // An unset nested message reads as its type's default instance and never as null;
        // hasMainMessage is how callers tell the two apart.
        return this.mainMessage == null ? MainMessage.getDefaultInstance() : this.mainMessage;
    }

    public final boolean hasMainMessage() {
        return (this.bitField & 4) != 0;
    }

    public final SubMessage getSubMessage() {
        return this.subMessage == null ? SubMessage.getDefaultInstance() : this.subMessage;
    }

    public final boolean hasSubMessage() {
        return (this.bitField & 2) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasName() {
        return (this.bitField & 8) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 1) != 0;
    }

    @Override
    public final Object l(int what) {
        Object result;
        // Codes are shifted down by one, so what 1, 3, 4, 5 and 6 reach the cases. Code 2 and any
        // unknown code fall to default, where throw null raises a NullPointerException.
        switch (what - 1) {
            case 0:
                result = (byte)1;
                break;
            case 2:
                result = new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
                break;
            case 3:
                result = new ConfigMessage2();
                break;
            case 4:
                result = new ConfigMessage2Builder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            default:
                throw null;
        }

        return result;
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ConfigMessage2 message, String value) {
        // The bit is set even for an empty value, so after setName(m, "") hasName is true while
        // getName still returns "".
        message.bitField |= 8;
        message.name = value;
    }

    static {
        ConfigMessage2 instance = new ConfigMessage2();
        DEFAULT_INSTANCE = instance;
        os6.i(ConfigMessage2.class, instance);
    }
}
