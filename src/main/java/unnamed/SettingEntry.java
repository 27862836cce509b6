/*
 * Mutable pair of an enabled flag and a string value.
 */
package unnamed;

public final class SettingEntry {
    public boolean enabled;
    public String value;
}
