package unnamed;

import java.util.Iterator;

public final class CharRange implements Iterable, CollectionMarker {
    public final char first;

    public final char last;

    static {
        new CharRange('\u0001', (char) 0);
    }

    public CharRange(char c, char c2) {
        this.first = c;
        this.last = (char) MessagingLog.lastElement(c, c2, 1);
    }

    public final boolean equals(Object other) {
        if (other instanceof CharRange) {
            char c = this.first;
            char c2 = this.last;
            if (c > c2) {
                CharRange charRange = (CharRange) other;
                if (charRange.first > charRange.last) {
                    return true;
                }
            }
            CharRange charRange2 = (CharRange) other;
            if (c == charRange2.first && c2 == charRange2.last) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        char c = this.first;
        char c2 = this.last;
        if (c > c2) {
            return -1;
        }
        return (c * 31) + c2;
    }

    @Override
    public final Iterator iterator() {
        return new CharRangeIterator(this.first, this.last);
    }

    public final String toString() {
        return ((Object) this.first) + ".." + ((Object) this.last);
    }
}
