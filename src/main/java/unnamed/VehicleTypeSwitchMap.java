/*
 * Fills the table once, at class load: Car's ordinal maps to 1 and Motor's to 2, and any other
 * ordinal stays 0.
 */
package unnamed;

public abstract class VehicleTypeSwitchMap {
    // Maps VehicleType ordinals to switch case labels.
    public static final int[] $SwitchMap$unnamed$VehicleType;

    static {
        int[] ordinals = new int[VehicleType.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, which leaves that slot at 0.
        try {
            ordinals[VehicleType.Car.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[VehicleType.Motor.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VehicleType = ordinals;
    }
}
