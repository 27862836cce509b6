package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * How one system bar is coloured: the colour for a light and for a dark bar, the night mode it
 * was made for (0 follows the system and gives a transparent bar) and the function that tells
 * from the Resources whether the bar is dark.
 */
public final class BarStyle {
    public final int lightColor;
    public final int darkColor;
    public final int mode;
    public final Function1 darkModeDetector;

    public BarStyle(int lightColor, int darkColor, int mode, Function1 darkModeDetector) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
        this.mode = mode;
        this.darkModeDetector = darkModeDetector;
    }
}
