/*
 * Text value with a quoted flag: equality and hashing use both text and flag, and toString returns
 * the raw text when unquoted or the form JsonStringEscaper.escapeTo writes when quoted.
 */
package unnamed;

public final class QuotableString extends TextBase {
    public final boolean quoted;
    public final String text;

    public QuotableString(String text, boolean quoted) {
        // A null text throws NullPointerException here.
        this.text = text.toString();
        this.quoted = quoted;
    }

    @Override // unnamed.TextBase
    public final String getText() {
        return this.text;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            QuotableString quotableString = (QuotableString) obj;
            return this.quoted == quotableString.quoted && NullSafeEquals.equal(this.text, quotableString.text);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The flag adds 1231*31 = 38161 when quoted and 1237*31 = 38347 when not, so equal texts
        // with different flags hash apart.
        return this.text.hashCode() + (this.quoted ? 1231 : 1237) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.text;
        if (!this.quoted) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        JsonStringEscaper.escapeTo(sb, str);
        return sb.toString();
    }
}
