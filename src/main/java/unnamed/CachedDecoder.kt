package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.withContext

/**
 * Reads and writes JSON sequences, caching the prefix and suffix bytes for each charset.
 *
 * @param source a [JsonStringSerializer] the json deserializer.
 */
internal class CachedDecoder(
    val source: JsonStringSerializer
) {

    //Cache
    val cache = mutableMapOf<Charset, ChunkSource>()

    /**
     * Decodes the channel content when the charset is [DefaultCharset] and the requested
     * type is [ValueIterable]; otherwise returns null.
     */
    @Throws(JsonDecodeException::class)
    suspend fun decode(charset: Charset, collector: ResultCollector, channel: ChannelWrapper): Any? =
        if (charset == DefaultCharset.charset && collector.type == ValueIterable::class) {
            try {
                val json = source
                withContext(Dispatchers2.context) {
                    return@withContext deserializeList<Any>(channel, collector, json)
                }
            } catch (cause: Throwable) {
                // Every failure, whatever its type, surfaces as JsonDecodeException, with the
                // original kept as the cause.
                throw JsonDecodeException("Illegal input: ${cause.message}", cause)
            }
        } else null


    /**
     * Writes the cached prefix bytes, emits the payload through [ChunkedByteEmitter],
     * then writes the cached suffix bytes.
     */
    suspend fun readCached(
        request: RequestPayload, serializer: SerializerBase, charset: Charset,
        channel: ByteChannel
    ) {

        // There is one ChunkSource per charset, built on first use and reused on later calls.
        val chunkSource = cache.getOrPut(charset) { ChunkSource(charset) }

        // The prefix must go out before the payload and the suffix after it, so the emitted chunks
        // end up enclosed between them.
        channel.writeFully(chunkSource.prefix, 0, chunkSource.prefix.size)

        request.collect(
            ChunkedByteEmitter(channel, chunkSource, this, serializer, charset)
        )

        channel.writeFully(chunkSource.suffix, 0, chunkSource.suffix.size)
    }
}
