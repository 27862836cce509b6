/*
 * Mutable holder of parse position fields, a buffer, a current node and an item list. The
 * constructor starts with no buffer, zero offset and length, and an empty list.
 */
package unnamed;

import java.util.ArrayList;

public final class ParseState {
    public int[] buffer;
    public int columnIndex;
    public boolean dirty;
    public int firstIndex;
    public ParseNode node;
    public final ArrayList items;
    public int lastIndex;
    public int length;
    public int lineCount;
    public int offset;
    public int rowIndex;

    public ParseState() {
        this.buffer = null;
        this.offset = 0;
        this.length = 0;
        // items is the only final field, so the same list lasts for the whole state's life.
        this.items = new ArrayList();
    }
}
