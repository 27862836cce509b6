/*
 * Holds one flag, fixed when the class loads: it is true when the system property
 * io.ktor.internal.disable.sfg equals "true".
 */
package unnamed;

public abstract class SfgFlags {
    public static final boolean sfgDisabled;

    static {
        sfgDisabled = NullSafeEquals.areEqual(System.getProperty("io.ktor.internal.disable.sfg"), "true");
    }
}
