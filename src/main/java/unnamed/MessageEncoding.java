/*
 * Builds an immutable table of named encodings, each with an advertised flag, together with the
 * ASCII bytes of the advertised names joined by commas. Each constructor call copies another table
 * and adds or replaces one entry, so a table is built by chaining calls from the empty one. The
 * flag passed as the constructor's boolean argument becomes the entry's advertised value.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MessageEncoding {
    /**
     * Holds the comma used to separate names in encoded.
     */
    public static final ValueHolder JOINER = new ValueHolder(String.valueOf(','));
    /**
     * Built from the empty table: the ImageEncoder(27) entry is added as advertised, then mode2 as
     * not advertised, so encoded holds only the first entry's name.
     */
    public static final MessageEncoding DEFAULT =
            new MessageEncoding(ImageEncoder2.mode2, false,
                    new MessageEncoding(new ImageEncoder(27), true, new MessageEncoding()));
    public final Map entries;
    public final byte[] encoded;

    public MessageEncoding(ContentStorage entry, boolean cancelled, MessageEncoding other) {
        final String messageName = entry.getName();
        // Commas are rejected because the comma separates names in encoded.
        DelayUtils.checkArgument(
                !messageName.contains(","), "Comma is currently not allowed in message encoding");

        // Sizes the map to the other table's size, plus one when the name is new; for example, two
        // entries plus a new name gives 3.
        int capacity = other.entries.size();
        if (!other.entries.containsKey(entry.getName())) {
            capacity++;
        }

        final Map entries = new LinkedHashMap<>(capacity);

        for (EncodingEntry value :
                (Collection<EncodingEntry>) other.entries.values()) {
            final String name = value.encoding.getName();
            // Skips an entry with the same name so that the new entry replaces it and takes the
            // last position in insertion order.
            if (!name.equals(messageName)) {
                entries.put(name,
                        new EncodingEntry(value.encoding, value.advertised));
            }
        }

        entries.put(messageName, new EncodingEntry(entry, cancelled));
        this.entries = Collections.unmodifiableMap(entries);

        // The advertised names go into a HashSet, so their order in encoded follows hash iteration
        // rather than insertion order.
        final Set set = new HashSet<>(this.entries.size());
        for (Map.Entry entry2 :
                (Set<Map.Entry>) this.entries.entrySet()) {
            if (((EncodingEntry) entry2.getValue()).advertised) {
                set.add(entry2.getKey());
            }
        }

        final Iterable entries2 = Collections.unmodifiableSet(set);
        JOINER.getClass();
        final Iterator iterator = entries2.iterator();
        final StringBuilder builder = new StringBuilder();

        try {
            // With no advertised names the builder stays empty and encoded has zero length.
            if (iterator.hasNext()) {
                Object object = iterator.next();
                Objects.requireNonNull(object);
                final CharSequence value =
                        (CharSequence) ((object instanceof CharSequence) ?
                                object : object.toString());
                ((Appendable) builder).append(value);

                while (iterator.hasNext()) {
                    ((Appendable) builder).append((CharSequence) (String) JOINER.value);
                    object = iterator.next();
                    Objects.requireNonNull(object);
                    final CharSequence value2 =
                            (CharSequence) ((object instanceof CharSequence) ?
                                    object : object.toString());
                    ((Appendable) builder).append(value2);
                }
            }
        } catch (IOException e) {
            // Appendable.append declares IOException, so the checked exception has to be handled
            // here.
            Errors.propagate(e);
            throw null;
        }

        // Under US-ASCII, characters outside ASCII are replaced by the charset's replacement byte.
        encoded = builder.toString().getBytes(Charset.forName("US-ASCII"));
    }

    public MessageEncoding() {
        entries = new LinkedHashMap<>(0);
        encoded = new byte[0];
    }
}
