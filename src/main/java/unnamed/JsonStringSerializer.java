/*
 * Turns any object into a JSON string: serialize borrows a char array from
 * CharBufferPool.INSTANCE, or allocates 128 chars when the pool is empty, and wraps it in a
 * StateHolder. It then picks an indenting or a plain writer from config.prettyPrint and runs a
 * StreamingEncoder that starts in OBJ nesting mode. The StateHolder is recycled in the finally
 * block, whether encoding returns or throws.
 */
package unnamed;

public abstract class JsonStringSerializer {
    public static final DefaultJsonStringSerializer DEFAULT = new DefaultJsonStringSerializer(
            new JsonSettings(false, false, false, false, false, true, "    ", "type", false, true,
                    DiscriminatorMode.POLYMORPHIC, true),
            TypeRegistries.EMPTY);

    public final NetworkMonitor pool = new NetworkMonitor(18);

    public final JsonSettings config;
    public final TypeRegistry typeResolver;

    public JsonStringSerializer(JsonSettings config, TypeRegistry typeResolver) {
        this.config = config;
        this.typeResolver = typeResolver;
    }

    public final String serialize(SerializerBase context, Object value) {
        StateHolder out = new StateHolder(5, false);
        // Reuse a pooled char buffer when one is available.
        CharBufferPool charPool = CharBufferPool.INSTANCE;
        char[] buffer;
        // The pool is locked while the last array is removed and its length subtracted from
        // pooledChars, so two threads cannot take the same array and the count stays in step with
        // the deque.
        synchronized (charPool) {
            ObjectDeque arrays = charPool.arrays;
            buffer = arrays.isEmpty() ? null : (char[]) arrays.removeLast();
            if (buffer != null) {
                charPool.pooledChars -= buffer.length;
            }
        }
        out.buffer = buffer == null ? new char[128] : buffer;
        try {
            // One encoder slot per NestingMode entry; the array is handed to the root encoder.
            StreamingEncoder[] ctxts = new StreamingEncoder[NestingMode.ENTRIES.count()];
            PendingOperation jgen = config.prettyPrint
                    ? new IndentingWriter(out, this)
                    : new PendingOperation(out);
            new StreamingEncoder(jgen, this, NestingMode.OBJ, ctxts).encodeValue(context, value);
            return out.toString();
        } finally {
            out.recycle();
        }
    }
}
