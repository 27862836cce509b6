/*
 * Gets the response body from the request and returns null when there is none. Otherwise it takes
 * the body's declared charset, or a default if there is none, and passes these with the response
 * URL to ImageDownloader.download.
 */
package unnamed

suspend fun fetchBillImage(
    context: HandlerRegistry,
    entries: ArrayList<Any>,
    options: Set<Any>,
    request: CallContext,
    response: ResponseBundle,
    collector: ResultCollector
): Any? {
    val responseBody = AppUtils.getResponseBody(request) ?: return null
    val charset = ContentCharsetReader.getCharset(responseBody) ?: DefaultCharset.charset
    val url = request.request.response.url
    return ImageDownloader.download(options, entries, url, collector, response, responseBody, charset)
}
