/*
 * Builds a table from MessengerChannel ordinals to switch case numbers: Sms maps to 1, WhatsApp to
 * 2 and Bale to 3, and other ordinals stay 0. Each NoSuchFieldError is swallowed, so a constant
 * missing at run time leaves its slot at 0 and class initialization still succeeds.
 */
package unnamed;

public abstract class ChannelOrdinalMap {
    public static final int[] $SwitchMap$unnamed$MessengerChannel;

    static {
        int[] iArr = new int[MessengerChannel.values().length];
        try {
            iArr[MessengerChannel.Sms.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MessengerChannel.WhatsApp.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MessengerChannel.Bale.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$MessengerChannel = iArr;
    }
}
