/*
 * Keeps a Settings instance in one final field.
 */
package unnamed;

public final class SettingsHolder {
   public final Settings settings;

   public SettingsHolder(Settings settings) {
      this.settings = settings;
   }
}
