/*
 * Takes a request's method, URL, attributes and body from a builder at construction, building the
 * URL and body once, and returns them through the ErrorCollector getters.
 */
package unnamed;

public final class HttpRequestWrapper implements ErrorCollector {
    public final RequestAttributes attributes;
    public final BodyHolder body;
    public final JsonMediaType method;
    public final RequestUrl url;

    public HttpRequestWrapper(RequestBuilder builder) {
        this.method = builder.method;
        this.url = builder.urlBuilder.build();
        this.attributes = builder.attributes;
        this.body = builder.bodyBuilder.build();
    }

    @Override
    public final RequestBodyBase getBodyHolder() {
        return this.body;
    }

    @Override
    public final IntentCall getCall() {
        // No call is ever attached to this object, so every call to this getter throws.
        throw new IllegalStateException("Call is not initialized");
    }

    @Override
    public final RequestAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final JsonMediaType getMethod() {
        return this.method;
    }

    @Override
    public final RequestUrl getUrl() {
        return this.url;
    }
}
