/*
 * Pretty-prints JSON output by tracking nesting depth. Each item starts on a new line, indented by
 * the configured string once per level. indent raises the level and marks the next item as first,
 * so nextItemIfNotFirst skips the line break before that item. unIndent only lowers the level.
 */
package unnamed;

public final class IndentingWriter extends PendingOperation {
    public final JsonStringSerializer json;
    public int level;

    public IndentingWriter(StatefulWriter writer, JsonStringSerializer json) {
        super(writer);
        this.json = json;
    }

    @Override
    public final void indent() {
        this.level = this.level + 1;
        this.writingFirst = true;
    }

    @Override
    public final void unIndent() {
        this.level = this.level - 1;
    }

    @Override
    public final void nextItem() {
        this.writingFirst = false;

        StatefulWriter writer = (StatefulWriter) super.writer;
        writer.append("\n");
        int level = this.level;

        // At level 2 with a four-space indent this appends eight spaces after the newline; a level
        // of zero or below appends nothing.
        for (int i = 0; i < level; ++i) {
            String indent = this.json.config.prettyPrintIndent;
            writer.append(indent);
        }

    }

    @Override
    public final void nextItemIfNotFirst() {
        boolean first = this.writingFirst;
        if (first) {
            this.writingFirst = false;
        } else {
            this.nextItem();
        }
    }

    @Override
    public final void space() {
        super.print(' ');
    }
}
