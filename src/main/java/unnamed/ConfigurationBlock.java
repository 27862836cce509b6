/*
 * Callback that applies its settings to a supplied config builder.
 */
package unnamed;

public interface ConfigurationBlock {
    void configure(ConfigBuilder holder);
}
