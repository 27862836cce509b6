/*
 * Reads JSON tokens from an in-memory string by moving the shared position index that every method
 * reads and updates. Whitespace (space, newline, carriage return, tab) is skipped before each
 * token. Position -1 marks a read that ran past the end, and methods that see it fail or return
 * early. consumeNamedString only looks ahead and always restores the position. readQuotedString
 * returns a substring directly unless the text contains a backslash.
 */
package unnamed;

public class JsonStringReader extends JsonReaderBase {

    public final String source;

    public JsonStringReader(String source, LexerConfig lexer) {
        super(lexer);
        if (source == null) throw new NullPointerException();
        this.source = source;
    }


    @Override
    public final CharSequence getSource() {
        return source;
    }

    @Override
    public final int validIndex(int i) {
        // Any index below the length passes through unchanged, so a -1 given in comes back as -1.
        if (i < source.length()) {
            return i;
        }
        return -1;
    }

    @Override
    public final String consumeNamedString(String str, boolean z) {
        if (str == null) throw new NullPointerException();
        // Saved so the finally block puts the reader back whatever happened, making this a pure
        // look-ahead.
        int savedPosition = this.position;
        try {
            byte token = nextTokenType();
            // This needs the next token to be kind 6 with text equal to str, then a kind 5 token.
            // Only then is the following string returned.
            if (token != 6 || !NullSafeEquals.areEqual(peekString(z), str)) {
                return null;
            }
            // Clearing the cached peek makes the next peekString read from the new position
            // instead of returning the name again.
            peekedString = null;
            if (nextTokenType() != 5) {
                return null;
            }
            return peekString(z);
        } finally {
            this.position = savedPosition;
            peekedString = null;
        }
    }

    @Override
    public byte nextTokenType() {
        int i = this.position;
        while (i != -1 && i < source.length()) {
            int next = i + 1;
            char charAt = source.charAt(i);
            if (!(charAt == ' ' || charAt == '\n' || charAt == '\r' || charAt == '\t')) {
                this.position = next;
                return CommonUtils.charToByte(charAt);
            }
            i = next;
        }
        // At end of input the position is left at the length and 10 is returned, not -1.
        this.position = source.length();
        return 10;
    }

    @Override
    public final String readQuotedString() {
        expectChar('\"');
        int i = this.position;
        String str = source;
        int closingQuote = StringUtils.indexOf(str, '\"', i, 4);
        if (closingQuote == -1) {
            consumeLenient();
            int i2 = this.position;
            JsonReaderBase.fail(this,
                    StringConcat.concat("Expected quotation mark '\"', but had '",
                            i2 != str.length() && i2 >= 0 ? String.valueOf(str.charAt(i2)) : "EOF", "' instead"),
                    i2, null, 4);
            // If fail returns instead of throwing, throw null raises NullPointerException, so the
            // method never continues past a missing quote.
            throw null;
        }
        int i3 = i;
        // The first quote found may itself be escaped, as in "a\"b". So any backslash before it
        // hands the whole read to readEscaped.
        while (i3 < closingQuote) {
            int i4 = i3 + 1;
            if (str.charAt(i3) == '\\') {
                return readEscaped(str, this.position, i3);
            }
            i3 = i4;
        }
        // For source "ab" in quotes, expectChar moves to 1 and the closing quote is at 3. The
        // position becomes 4 and "ab" is returned.
        this.position = closingQuote + 1;
        return str.substring(i, closingQuote);
    }

    @Override
    public void expectChar(char c) {
        int i = this.position;
        if (i == -1) {
            failExpected(c);
            throw null;
        }
        while (i < source.length()) {
            int next = i + 1;
            char charAt = source.charAt(i);
            if (!(charAt == ' ' || charAt == '\n' || charAt == '\r' || charAt == '\t')) {
                this.position = next;
                if (charAt != c) {
                    failExpected(c);
                    throw null;
                }
                return;
            }
            i = next;
        }
        // Running out of input marks the position as -1 before failing, so later calls see an
        // exhausted reader.
        this.position = -1;
        failExpected(c);
        throw null;
    }

    @Override
    public int skipWhitespace() {
        int i = this.position;
        if (i == -1) {
            return i;
        }
        while (i < source.length()) {
            char charAt = source.charAt(i);
            if (charAt == ' ') {
                i++;
            } else if (!(charAt == '\n' || charAt == '\r' || charAt == '\t')) {
                break;
            } else {
                i++;
            }
        }
        // Only whitespace is skipped. The first other character is not consumed, and its index is
        // both stored and returned.
        this.position = i;
        return i;
    }

    @Override
    public boolean hasNextValue() {
        int i = this.position;
        if (i == -1) {
            return false;
        }
        while (i < source.length()) {
            char ch = source.charAt(i);
            if (!(ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t')) {
                // Unlike nextTokenType, the position stays on the character rather than after it,
                // so the value can still be read in full.
                this.position = i;
                return JsonReaderBase.isValueStart(ch);
            }
            i++;
        }
        this.position = i;
        return false;
    }
}
