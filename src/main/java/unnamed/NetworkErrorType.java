/*
 * Categories of network request failure, from lost connectivity and timeouts to non-200 responses
 * and unknown errors.
 */
package unnamed;

public enum NetworkErrorType {
    NO_INTERNET_CONNECTION,
    TIMEOUT,
    CANCELED,
    LOGIN_REQUIRED,
    NOT_200,
    UNKNOWN,
}
