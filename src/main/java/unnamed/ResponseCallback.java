/*
 * Receives the stages of a response: headers, a response with resolved addresses, state and
 * metadata, an error, and completion. Nothing here enforces the order of these calls.
 */
package unnamed;

public interface ResponseCallback {
    public void onHeaders(ValueHolder headers);

    public void onResponse(ResolvedAddresses addresses, ResponseState response, ResponseMetadata status);

    public void onError(ResponseMetadata error);

    public void onComplete();
}
