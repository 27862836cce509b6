/*
 * Writes each emitted value to the output channel as text made by serializer.source from request,
 * encodes it in charset, then flushes so every value is pushed out at once.
 */
package unnamed

import java.nio.charset.Charset

internal class ChunkedByteEmitter(
    val output: ByteChannel,
    val input: ChunkSource,
    val serializer: CachedDecoder,
    val request: SerializerBase,
    val charset: Charset
) : PaymentResponse {
    private var index = 0

    override suspend fun emit(value: Any?) {
        val current = index++
        if (current < 0) {
            // index goes negative only once it has wrapped past Int.MAX_VALUE; emit then throws
            // and writes nothing.
            throw ArithmeticException("Index overflow has happened")
        }
        // The separator goes before every element except the first
        if (current > 0) {
            val bytes = input.bytes
            output.writeFully(bytes, 0, bytes.size)
        }

        val bytes = serializer.source.serialize(request, value).encodeToBytes(charset)
        output.writeFully(bytes, 0, bytes.size)
        output.flush()
    }
}
