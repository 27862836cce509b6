package unnamed;

/**
 * Failure kinds a request can report.
 */
public enum RequestError {
    NO_INTERNET_CONNECTION,
    TIMEOUT,
    CANCELED,
    LOGIN_REQUIRED, NOT_200, UNKNOWN;
}
