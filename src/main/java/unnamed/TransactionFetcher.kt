/*
 * Turns an HTTP response body into a value, or a value into body content, using the same list of
 * decoders. fetch reads the body and lets each decoder in list order try first, then falls back to
 * a serializer. fetchRaw does the same search for the outgoing direction.
 */
package unnamed

import java.nio.charset.Charset

class TransactionFetcher(@JvmField val config: JsonStringSerializer) {

    /**
     * Holds one CachedDecoder per entry in DecoderProviders.all, each built from the same config,
     * so list order is provider order.
     */
    @JvmField
    val parsers: ArrayList<CachedDecoder> = arrayListOf<CachedDecoder>().apply {
        for (provider in DecoderProviders.all) {
            add(CachedDecoder(config))
        }
    }


    /**
     * Returns the first non-null decoder result. Otherwise it decodes the whole text as one
     * object, and expectEnd makes trailing content after it an error. Any throwable from lexing or
     * decoding surfaces as IllegalInputException, with the original kept as its cause.
     */
    suspend fun fetch(charset: Charset, request: LoadNotifier<Any?>, configSource: ResponseBundle): Any? {
        val response = readAll(configSource)

        for (parser in parsers) {
            parser.decode(charset, request, ChannelWrapper(response))?.let {
                return it
            }
        }

        val serializer = config.typeResolver.serializerFor(request) as SerializerBase<Any?, Any?>

        try {
            val lexer = config.createLexer(AppUtils.readString(response, charset, 2))
            return with (JsonDecoder(config, DecodeMode.OBJ, lexer, serializer.descriptor)) {
                val result = decode(serializer)
                lexer.expectEnd()
                result
            }
        } catch (e: Throwable) {
            throw IllegalInputException("Illegal input: ${e.message}", e)
        }
    }

    suspend fun fetchRaw(body: HttpResponseBody, charset: Charset, request: LoadNotifier<Any?>, inquiry: Any?): Any? {
        val typeResolver = config.typeResolver

        // The first parser that produces a non-null result wins.
        firstMatching(AbstractFunction(IterableSource(1, parsers), body, charset, request, inquiry)) { it != null }?.let {
            return it
        }

        // When no serializer is registered for the request, one is guessed from the runtime value
        // of inquiry instead.
        val serializer = try {
            typeResolver.serializerFor(request) as SerializerBase<Any?, Any?>
        } catch (e: SerializerLookupException) {
            guessSerializer(inquiry, typeResolver) as SerializerBase<Any?, Any?>
        }

        return SerializedTextContent(config.serialize(serializer, inquiry), withCharset(body, charset))
    }
}
