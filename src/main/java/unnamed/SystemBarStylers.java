package unnamed;

/** The styler OcrActivity chose for this device, kept for the next activity. */
public final class SystemBarStylers {
    public static SystemBarStyler cached;
}
