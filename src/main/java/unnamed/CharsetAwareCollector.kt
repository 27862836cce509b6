/*
 * Wraps a flow collector that takes each value as a CachedDecoder. It forwards a DecodedFlow only
 * when the charset is the default and the type token targets RequestPayload; otherwise it forwards
 * null to the delegate.
 */
package unnamed

import java.nio.charset.Charset

class CharsetAwareCollector(
    val delegate: PaymentResponse,
    val decoderFactory: HttpResponseBody,
    val charset: Charset,
    val typeToken: ResultCollector,
    val payload: Any?
) : PaymentResponse {

    override suspend fun collect(value: Any?) {
        val decoder = value as CachedDecoder
        val result = if (charset == DefaultCharset.charset && typeToken.type == RequestPayload::class) {
            // The token's first type argument is looked up in the decoder source's registry to
            // pick the factory.
            val factory = AppUtils.firstArgumentOf(typeToken)
            val factory2 = TypeLookup.find(decoder.source.registry, factory)
            DecodedFlow(CardOcrCoroutine(decoder, payload, factory2, charset, null), ContentCharsetReader.forCharset(decoderFactory, charset))
        } else {
            null
        }
        delegate.collect(result)
    }
}
