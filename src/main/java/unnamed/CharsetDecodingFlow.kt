package unnamed

import java.nio.charset.Charset

/*
* A collector that converts each received item with the charset and passes the result on
*/
class CharsetDecodingFlow(
    val upstream: zr1<Any?>,
    val charset: Charset,
    val source: fy5,
    val options: i20) : zr1<Any?> {
    override suspend fun b(value: Any?) {
        // A value that is not a c53 throws ClassCastException here, so nothing reaches upstream.
        upstream.b((value as c53).a(charset, source, options))
    }
}
