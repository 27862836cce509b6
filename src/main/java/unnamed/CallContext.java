/*
 * Abstract view of one HTTP exchange: subclasses supply the call, response body channel, request
 * and response times, status and protocol version, while the final toString prints the request URL
 * with the status.
 */
package unnamed;

public abstract class CallContext implements HttpMessageBase, CoroutineScopeOwner {

	@Override
	public final String toString() {
		return "HttpResponse[" + getCall().getRequest().getUrl() + ", " + getStatus() + "]";
	}

	public abstract ClientCall getCall();

	public abstract ByteChannel getContent();

	public abstract TimeStamp getRequestTime();

	public abstract TimeStamp getResponseTime();

	public abstract HttpStatus getStatus();

	public abstract ProtocolVersion getVersion();
}
