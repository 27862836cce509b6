package unnamed;

/**
 * Lists three validation levels, and each one carries the lowercase word that names it.
 */
public enum ValidationMode {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    public final String value;

    ValidationMode(String value) {
        this.value = value;
    }
}
