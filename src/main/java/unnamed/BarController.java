package unnamed;

/**
 * Turns the light appearance (dark icons) of the status and navigation bars on or off. One
 * subclass per API level range; the newest one the device supports is used.
 */
public abstract class BarController {
    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
