/*
 * Supported languages, each carrying its two-letter ISO language code.
 */
package unnamed;

public enum Language {
    PERSIAN("fa"),
    ENGLISH("en"),
    ARABIC("ar");
    
    public final String code;

    Language(String code) {
        this.code = code;
    }
}
